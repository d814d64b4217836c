/*
 * Builds and hands out Volley RequestQueues that store their cache under the app cache directory.
 * getRequestQueue returns one shared queue that uses Volley's default delivery.
 * getRequeQueueRespondInAsyn returns a second shared queue whose responses are delivered through
 * SERIAL_EXECUTOR. That executor pushes each callback, one at a time, onto a bounded thread pool
 * with named threads. Both shared queues are created lazily, under the class lock, on first use.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.quavafen.callshow.StringDecryptor;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringHelper;

/**
 * desc   : 网络请求类
 */
public class NetWorker {

    private NetWorker() {}
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizes scale with the CPU count; with 4 processors there are 5 core threads and up to 9
     * threads in all.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 1;

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Each thread name is built by StringHelper.appendAndIncrement from a prefix and the
            // shared counter, which starts at 1.
            Thread thread = new Thread(r, StringHelper.appendAndIncrement(mCount,
                    new StringBuilder().append(StringDecryptor.decrypt(""))));


            if (1024 * 64 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return thread;
        }
    };


    /**
     * The pool queues at most 128 waiting tasks; extra threads beyond the core size start only
     * once this queue is full.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    /**
     * An {@link Executor} that executes tasks one at a time in serial
     * order.  This serialization is global to a particular process.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    private static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);

    private static int ASYN_QUEUE_THREAD_POOL_SIZE = 3;
    private static RequestQueue sRequestQueue;
    private static RequestQueue sAsynRequestQueue;


    private static class SerialExecutor implements Executor {
        /**
         * Wrapped tasks wait here until the one in mActive finishes; mActive is null when nothing
         * is running.
         */
        final ArrayDeque<Runnable> mTasks
                = new ArrayDeque<Runnable>();
        Runnable mActive;

        public synchronized void execute(final Runnable r) {
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } catch (Throwable e) {
                        // The next task is scheduled even when this one throws, so one failing
                        // callback does not stall the chain, and the error is then rethrown.
                        scheduleNext();
                        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        throw e;
                    }
                    scheduleNext();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }
            });
            // Only an idle executor starts work at once; otherwise the new task runs when the
            // active one calls scheduleNext.
            if (mActive == null) {
                scheduleNext();
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        protected synchronized void scheduleNext() {
            // Both methods synchronize on this executor, so offering and polling never interleave
            // and only one task is ever running on the pool.
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    }


    /**
     * Each call creates and starts a new queue with its own network threads, so callers that want
     * the shared one should use getRequeQueueRespondInAsyn. Delivering through SERIAL_EXECUTOR
     * runs response callbacks one after another on pool threads, not on the main thread.
     */
    public static RequestQueue getAsynRequeQueueRespond(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecryptor.decrypt(""));
        HttpStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPoolSize,
                new ExecutorDelivery(SERIAL_EXECUTOR));
        queue.start();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return queue;
    }


    /**
     * The context is used only on the first call, which builds the queue with 3 network threads;
     * later calls return that same queue.
     */
    public static synchronized RequestQueue getRequeQueueRespondInAsyn(Context context) {
        if (sAsynRequestQueue == null) {
            sAsynRequestQueue = getAsynRequeQueueRespond(context, ASYN_QUEUE_THREAD_POOL_SIZE);
        }

        RequestQueue queue = sAsynRequestQueue;
        for (int i = 0; i < 10; i++) {
        }

        return queue;
    }


    public static synchronized RequestQueue getRequestQueue(Context context) {
        if(sRequestQueue == null) {
            sRequestQueue = newRequestQueue(context);
        }
        RequestQueue queue = sRequestQueue;
        for (int i = 0; i < 10; i++) {
        }
        return queue;
    }

    private static RequestQueue newRequestQueue(Context context) {
        Network network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecryptor.decrypt(""));
        // The thread count is MAXIMUM_POOL_SIZE held between 4 and 6: one CPU gives max(3, 4) = 4,
        // two give 5, and four give min(6, 9) = 6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
        queue.start();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return queue;
    }

}
