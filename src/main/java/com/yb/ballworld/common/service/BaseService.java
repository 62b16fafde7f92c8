/*
 * Starts each subclass in the foreground on creation, then hands over to initService; subclasses
 * supply the channel id and display name.
 */
package com.yb.ballworld.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * A long-running service kept in the foreground under its own notification channel
 * (getChannelId, named getServerName). initService runs once the service is created.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground first keeps the start within the time Android allows after
        // startForegroundService, however long initService takes.
        startInForeground();
        initService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky: if the system kills the process, the service is recreated, with a null intent.
        return START_STICKY;
    }

    private void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8 (O); older versions ignore the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(getChannelId(), getServerName(),
                    NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new NotificationCompat.Builder(this, getChannelId())
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
        // The notification id comes from the channel id's hash, so each subclass with its own
        // channel gets its own id.
        startForeground(getChannelId().hashCode(), notification);
    }

    public abstract void initService();

    public abstract String getChannelId();

    public abstract String getServerName();
}
