/*
 * Routes Runnables to the main thread, a lazily created background HandlerThread, or a lazily
 * created thread pool. Both Handlers are built on first use inside class-locked getters. The pool
 * is built by double-checked locking, so none of the three exists until something is posted. The
 * immediate-run helpers check the current Looper first: runOnMainThread runs inline when already
 * on the main thread, and runInBackground runs inline when called off it.
 */
package com.obraren.tool.utils;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.quavafen.callshow.StringDecryptor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils2 {
    private static Handler mainHandler;
    /**
     * Built once by execute, with threads named by NamedThreadFactory.
     */
    private static ThreadPoolExecutor threadPool;
    private static Handler workerHandler;
    /**
     * Started once in getWorkerHandler; its Looper backs workerHandler.
     */
    private static HandlerThread workerThread;

    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            long threshold = 67108864L;

            if (threshold > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        // On the main thread the runnable finishes before this returns; from any other thread it
        // is queued and runs later.
        if (ThreadUtils2.isMainThread()) {
            runnable.run();
        } else {
            ThreadUtils2.getMainHandler().post(runnable);
        }

        for (int i = 0; i < 10; ++i) {
        }
    }

    public static void runInBackground(Runnable runnable) {
        // From the main thread, the work is posted to the worker thread. Otherwise it runs inline
        // on the caller's own thread, which may be any background thread.
        if (ThreadUtils2.isMainThread()) {
            ThreadUtils2.getWorkerHandler().post(runnable);
        } else {
            runnable.run();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static boolean isMainThread() {
        // A thread without a prepared Looper gets null from myLooper, so it counts as not main.
        boolean result = Looper.getMainLooper() == Looper.myLooper();
        for (int i = 0; i < 10; ++i) {
        }

        return result;
    }

    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // Removes only pending posts of this exact Runnable instance; a run already in progress is
        // not affected.
        ThreadUtils2.getMainHandler().removeCallbacks(runnable);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private static synchronized Handler getWorkerHandler() {
        // The class lock makes concurrent first calls create a single HandlerThread; getLooper
        // blocks until the started thread has prepared its Looper.
        if (ThreadUtils2.workerHandler == null) {
            ThreadUtils2.workerThread = new HandlerThread(StringDecryptor.decrypt(""));
            ThreadUtils2.workerThread.start();
            ThreadUtils2.workerHandler = new Handler(ThreadUtils2.workerThread.getLooper());
        }

        Handler handler = ThreadUtils2.workerHandler;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return handler;
    }

    private static synchronized Handler getMainHandler() {
        if (ThreadUtils2.mainHandler == null) {
            // Can be created from any thread because the main Looper is passed explicitly.
            ThreadUtils2.mainHandler = new Handler(Looper.getMainLooper());
        }

        Handler handler = ThreadUtils2.mainHandler;
        for (int i = 0; i < 10; ++i) {
        }

        return handler;
    }

    public static void postToWorkerDelayed(Runnable runnable, long delayMillis) {
        // The delay counts from now; the runnable runs on the worker thread no sooner than
        // delayMillis later.
        ThreadUtils2.getWorkerHandler().postDelayed(runnable, delayMillis);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }

        ThreadUtils2.getMainHandler().postDelayed(runnable, delayMillis);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void execute(Runnable runnable) {
        // The unlocked read skips the lock once the pool exists. The second check inside the lock
        // stops two first callers from each building a pool.
        if (ThreadUtils2.threadPool == null) {
            synchronized (ThreadUtils2.class) {
                if (ThreadUtils2.threadPool == null) {
                    // 5 core threads and at most 128; threads above the core count end after 30
                    // idle seconds. Waiting tasks go to an unbounded queue.
                    ThreadUtils2.threadPool = new ThreadPoolExecutor(5, 128, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory());
                }
            }
        }

        long threshold = 67108864L;
        ThreadPoolExecutor pool = ThreadUtils2.threadPool;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        pool.execute(runnable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
