/*
 * Runs as a JobService whose whole job is one check of PushMessageService followed, if needed, by
 * one start.
 */
package com.pelrorex.douqiu.xmsport.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * The keep-alive job: starts PushMessageService again when it is not running.
 */
public class ScheduleService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!PushMessageService.isRunning()) {
            try {
                // ContextCompat calls startForegroundService on Android 8.0 and later and
                // startService before that; any exception is printed and swallowed, so the job
                // still ends normally.
                ContextCompat.startForegroundService(this, new Intent(this, PushMessageService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false tells the scheduler the work is finished, so jobFinished is never
        // called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
