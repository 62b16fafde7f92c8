/*
 * Adds only the progress hook; the owner still comes from LifecycleCallback, and success or
 * failure from ApiCallback.
 */
package com.yb.ballworld.common.callback;

import androidx.lifecycle.LifecycleOwner;

import rxhttp.wrapper.entity.Progress;

/**
 * A download callback bound to a lifecycle owner: progress on every step, then the result once.
 */
public abstract class LifecycleDownloadCallback<T> extends LifecycleCallback<T> {

    public LifecycleDownloadCallback(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Typed by the same T that onSuccess later receives.
     */
    public abstract void progress(Progress<T> progress);
}
