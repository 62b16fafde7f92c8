/*
 * Eager singleton with a private constructor around a single-thread executor; tasks queue without
 * limit and execute returns at once.
 */
package com.yb.ballworld.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background worker: tasks run one at a time, in the order they were handed in.
 */
public class SingleThreadPool {
    private static final SingleThreadPool INSTANCE = new SingleThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SingleThreadPool");
        // A daemon thread does not keep the VM running; if a task throws, the executor starts a
        // fresh thread for the rest.
        thread.setDaemon(true);
        return thread;
    });

    private SingleThreadPool() {
    }

    public static SingleThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
