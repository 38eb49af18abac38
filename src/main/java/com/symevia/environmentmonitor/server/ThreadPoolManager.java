package com.symevia.environmentmonitor.server;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's one background thread pool. cancel drops a task that has not started yet; a running
 * task has to stop by itself.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ThreadPoolExecutor executor;

    private ThreadPoolManager() {
        // Two threads per core plus one, e.g. 4 cores give 9 threads. Core and maximum are equal
        // and the queue is unbounded, so the pool never grows beyond this and extra tasks wait in
        // the queue.
        int size = Runtime.getRuntime().availableProcessors() * 2 + 1;
        executor = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Idle threads, core ones included, end after 60 s and are started again on the next task.
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void cancel(Runnable runnable) {
        // Only the same Runnable instance that was passed to execute can be removed, and only
        // while it is still queued.
        executor.remove(runnable);
    }
}
