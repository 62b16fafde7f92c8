// rxlife stand-in (the library is not served): binds a subscription to a LifecycleOwner (disposed at
// ON_DESTROY) or to a Scope (handed to onScopeStart); asOnMain also delivers on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(owner, null, false);
    }

    public static <T> RxConverter<T> as(Scope scope) {
        return new RxConverter<>(null, scope, false);
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, null, true);
    }

    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(null, scope, true);
    }

    public static final class RxConverter<T> implements io.reactivex.ObservableConverter<T, ObservableLife<T>> {
        private final LifecycleOwner owner;
        private final Scope scope;
        private final boolean onMain;

        RxConverter(LifecycleOwner owner, Scope scope, boolean onMain) {
            this.owner = owner;
            this.scope = scope;
            this.onMain = onMain;
        }

        @Override
        public ObservableLife<T> apply(io.reactivex.Observable<T> upstream) {
            return new ObservableLife<>(onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream, owner, scope);
        }
    }
}
