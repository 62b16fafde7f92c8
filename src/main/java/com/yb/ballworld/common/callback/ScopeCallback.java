/*
 * Mirrors LifecycleCallback but keeps an rxlife Scope instead of a LifecycleOwner; result handling
 * is left to subclasses.
 */
package com.yb.ballworld.common.callback;

import com.rxjava.rxlife.Scope;

/**
 * A callback bound to a scope (a view model): the scope collects the request's subscription.
 */
public abstract class ScopeCallback<T> implements ApiCallback<T> {
    /**
     * Set once in the constructor and never changed.
     */
    private final Scope owner;

    public ScopeCallback(Scope owner) {
        this.owner = owner;
    }

    public Scope getOwner() {
        return owner;
    }
}
