package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared cached thread pool for short background jobs.
 */
public final class CommonCachedExecutors {
    private static final CommonCachedExecutors INSTANCE = new CommonCachedExecutors();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CommonCachedExecutors() {
    }

    public static CommonCachedExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    public static void runInThread(Runnable runnable) {
        INSTANCE.execute(runnable);
    }
}
