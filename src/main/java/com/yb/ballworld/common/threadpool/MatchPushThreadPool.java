/*
 * Eagerly created singleton around a single-thread executor with an unbounded queue; execute never
 * blocks the caller.
 */
package com.yb.ballworld.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread for match pushes, so the pushes of a match apply in the order they came.
 */
public class MatchPushThreadPool {
    private static final MatchPushThreadPool instance = new MatchPushThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "match-push");
        // Daemon, so this thread alone never keeps the VM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public static MatchPushThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
