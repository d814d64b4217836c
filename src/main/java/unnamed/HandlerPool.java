/*
 * Runs posted tasks on two background HandlerThreads and sends each new task to the thread with
 * the fewest queued or running tasks. start() must run before postDelayed or removeCallbacks,
 * because until then the handlers array holds only nulls. Each LoadTrackingHandler counts the
 * messages it has accepted and not yet finished, and the pool compares those counts when choosing
 * a thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * 创建一个线程池,根据任务量进行负载均衡
 */
public class HandlerPool {
    private static final int THREAD_COUNT = 2;
    private final LoadTrackingHandler[] handlers;


    public HandlerPool() {
        handlers = new LoadTrackingHandler[THREAD_COUNT];
    }

    public void start() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread thread = new HandlerThread("com.obraren.base.HandlerThread-" + i);
            thread.start();
            handlers[i] = new LoadTrackingHandler(thread.getLooper());
        }
    }

    /**
     * Least-loaded choice, with ties going to the lower index. For example, pending counts [3, 1]
     * pick handler 1, and [2, 2] pick handler 0.
     */
    public void postDelayed(Runnable r, long delayMillis) {
        LoadTrackingHandler choosedHandler = null;
        if (handlers.length > 0) {
            choosedHandler = handlers[0];
            for (int i = 1; i < handlers.length; i++) {
                if (handlers[i].pendingCount < choosedHandler.pendingCount) {
                    choosedHandler = handlers[i];
                }
            }
        }
        if (choosedHandler != null) {
            choosedHandler.postDelayed(r, delayMillis);
        }
    }

    /**
     * Every handler is asked to remove the runnable, since the pool does not record which one
     * received it.
     */
    public void removeCallbacks(Runnable r) {
        for (LoadTrackingHandler handler : handlers) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * 跟踪任务
     */
    private static class LoadTrackingHandler extends Handler {
        private int pendingCount;

        LoadTrackingHandler(Looper looper) {
            super(looper);
            pendingCount = 0;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The count drops only after the message has been dispatched, so a task that is still
            // running counts as pending.
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.postDelayed ends up in sendMessageAtTime, so every post through the pool
            // raises the count here.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
