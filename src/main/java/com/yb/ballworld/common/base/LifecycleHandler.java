/*
 * Registers itself as an observer in the constructor, and on ON_DESTROY clears its queue and
 * unregisters. A null owner leaves it as a plain main-thread Handler that is never cleared.
 */
package com.yb.ballworld.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Main-thread Handler bound to a lifecycle: when its owner is destroyed, the work still waiting
 * is dropped, so nothing runs against a dead screen. Work posted later still runs.
 */
public class LifecycleHandler extends Handler implements LifecycleEventObserver {

    public LifecycleHandler(LifecycleOwner lifecycleOwner) {
        super(Looper.getMainLooper());
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null token removes every pending Runnable and message of this handler, whatever
            // their what value or token.
            removeCallbacksAndMessages(null);
            // Unregistering drops the lifecycle's reference to this handler.
            source.getLifecycle().removeObserver(this);
        }
    }
}
