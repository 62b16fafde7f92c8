/*
 * Drives ticks with a Handler on the main looper, so onTick and onFinish always run on the main
 * thread. The deadline is taken from SystemClock.elapsedRealtime, so changing the wall clock does
 * not shift it.
 */
package com.yb.ballworld.common.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Count-down on the main looper that can be rewound and tells its state: started (start() called,
 * not yet cancelled or finished), ticking (at least one tick since start), cancelled, finished.
 * The first tick comes right after start(), then one every interval until the total has run out.
 */
public class CustomCountDownTimer {
    private long millisInFuture;
    private final long countdownInterval;
    /**
     * Absolute deadline on the elapsedRealtime clock, set by each start().
     */
    private long stopTimeInFuture;
    private boolean started;
    private boolean ticking;
    private boolean canceled;
    private boolean finished;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that runs after cancel().
            if (!started) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                started = false;
                ticking = false;
                finished = true;
                onFinish();
                return;
            }
            ticking = true;
            onTick(millisLeft);
            if (started) {
                // Checked again because onTick may call cancel(). The delay is capped at the time
                // left: with 2500 total and 1000 interval, ticks come at 2500, 1500 and 500 left,
                // then the next run 500 ms later finds 0 and finishes.
                handler.postDelayed(this, Math.min(countdownInterval, millisLeft));
            }
        }
    };

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    /**
     * Used by the next start() only; a running count keeps its deadline.
     */
    public void setMillsInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public synchronized void start() {
        // Dropping a queued tick first means a second start() restarts the count instead of
        // running two tick chains.
        handler.removeCallbacks(tick);
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        started = true;
        ticking = false;
        canceled = false;
        finished = false;
        handler.post(tick);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
        // Cancelling after finish or before start leaves canceled false.
        if (started) {
            canceled = true;
        }
        started = false;
        ticking = false;
    }

    protected void onTick(long millisUntilFinished) {
    }

    protected void onFinish() {
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isTicking() {
        return ticking;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isFinished() {
        return finished;
    }
}
