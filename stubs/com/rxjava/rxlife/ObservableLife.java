// rxlife stand-in (the library is not served): an Observable whose subscription ends with its owner.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, Scope scope) {
        this.upstream = upstream;
        this.owner = owner;
        this.scope = scope;
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return io.reactivex.disposables.Disposables.disposed();
            }
            Disposable[] holder = new Disposable[1];
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && holder[0] != null) {
                    holder[0].dispose();
                }
            };
            Runnable remove = () -> lifecycle.removeObserver(observer);
            holder[0] = upstream
                    .doFinally(() -> onMain(remove))
                    .doOnDispose(() -> onMain(remove))
                    .subscribe(onNext, onError, onComplete);
            if (!holder[0].isDisposed()) {
                onMain(() -> lifecycle.addObserver(observer));
            }
            return holder[0];
        }
        if (scope != null) {
            Disposable d = upstream.doFinally(scope::onScopeEnd).subscribe(onNext, onError, onComplete);
            scope.onScopeStart(d);
            return d;
        }
        return upstream.subscribe(onNext, onError, onComplete);
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
