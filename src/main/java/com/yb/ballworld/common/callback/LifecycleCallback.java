/*
 * Keeps the owner only; onSuccess and onFailed are left to subclasses, and getOwner lets callers
 * read the owner.
 */
package com.yb.ballworld.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * A callback bound to a lifecycle owner: the request ends when the owner is destroyed.
 */
public abstract class LifecycleCallback<T> implements ApiCallback<T> {
    /**
     * Final and set once in the constructor; nothing here checks it for null.
     */
    private final LifecycleOwner owner;

    public LifecycleCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }
}
