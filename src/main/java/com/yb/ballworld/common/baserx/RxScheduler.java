/*
 * Two hops: the io scheduler runs the callable, then the main-thread scheduler runs the consumer
 * with whatever the callable returned.
 */
package com.yb.ballworld.common.baserx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Runs a task off the main thread and hands its result (which may be null) to a consumer on the
 * main thread. A task or consumer that throws is only logged.
 */
public class RxScheduler {

    public static <T> void execute(Callable<T> task, Consumer<T> onResult) {
        // The Disposable that scheduleDirect returns is not kept, so the caller has no handle to
        // cancel a started task.
        Schedulers.io().scheduleDirect(() -> {
            try {
                T result = task.call();
                // Scheduled only after call() returns normally, so a task that throws never
                // reaches onResult.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    try {
                        onResult.accept(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
