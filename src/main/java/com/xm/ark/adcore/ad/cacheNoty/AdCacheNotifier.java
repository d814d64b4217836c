/*
 * Keeps a static list of cache callbacks and drives the repeating countDownTimer while callbacks
 * wait and the ad-frequency config enables high-price recycling. Callbacks registered before
 * activate() are queued as ObserverEntry records and replayed once activate() sets started. Later
 * registrations go straight into pendingCallbacks and post a FlagHolder(true) on the default
 * EventBus, which checkStartEvent receives on the main thread and uses to start the timer. Each
 * timer notification hands work to AdCachePicker on a worker thread. dispatchCacheCallbacks posts
 * results to every pending callback on the UI thread. When a lifecycle owner is destroyed its
 * callback is removed, and an emptied list posts FlagHolder(false) to stop the timer.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ForegroundListenerManager;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BooleanCallback;
import unnamed.StringHelper;

/**
 * 广告缓存监听器
 */
public class AdCacheNotifier implements BooleanCallback, TickListener {

    public static final int defaultPosition = 0;
    /**
     * 缓存回调
     */
    private static final List<CacheCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Set by activate(); until then register() queues into observerEntries instead of
     * pendingCallbacks. Volatile so a register() on another thread sees the change.
     */
    private static volatile boolean started = false;
    /**
     * Set by every register() after start, even when recycling is disabled; checkStartEvent starts
     * the timer only when both flags are true, and nothing in this class clears it.
     */
    private static volatile boolean checkPending = false;
    // callbacks registered before the notifier started, registered again in activate()
    private static List<ObserverEntry> observerEntries = new ArrayList<>();
    /**
     * Gets this notifier in its constructor; its consumeCache is the work each timer notification
     * schedules.
     */
    private final AdCachePicker eventHandler = new AdCachePicker(this);

    /**
     * Built with 60 * 1000L and 1000L, started only from checkStartEvent and stopped by
     * stopCountDown; onTick only divides the remaining millis, while notifyRemaining schedules the
     * real work.
     */
    private final RepeatingTimer countDownTimer = new RepeatingTimer(60 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            long seconds = millisUntilFinished / 1000L;
            StringDecryptor.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        protected void notifyRemaining(int remaining) {
            StringHelper.builder("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                    .append(StringDecryptor.decrypt(""))
                    .append(remaining == Integer.MAX_VALUE ? (Object) StringDecryptor.decrypt("")
                            : (Object) remaining)
                    .append(StringDecryptor.decrypt(""))
                    .append(Thread.currentThread().getName()).toString();
            // consumeCache runs on the global work thread, not on the thread that delivered the
            // timer notification.
            ThreadUtils.runInGlobalWorkThread(eventHandler::consumeCache);
        }
    };


    /**
     * True only when a global config with an adFrequencyConfig is loaded and its
     * highPriceUnshowRecycleStatus is exactly 1; a missing config or any other value, e.g. 0 or 2,
     * gives false.
     */
    private static boolean isAdFrequencyEnabled() {
        GlobalConfigBean confBean = AdCache.loadGlobalConfig();
        if (confBean != null && confBean.adFrequencyConfig != null) {
            return confBean.adFrequencyConfig.highPriceUnshowRecycleStatus == 1;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Registers a cache callback; before the notifier started it is queued until {@link #activate()}.
     *
     * @param lifecycleOwner the callback is removed when the LifecycleOwner is destroyed
     * @param callback       the callback
     */
    public static void register(@Nullable LifecycleOwner lifecycleOwner, @NonNull CacheCallback callback) {
        if (!started) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Uses the class lock, the same lock unregister() holds while marking entries done.
            synchronized (AdCacheNotifier.class) {
                observerEntries.add(new ObserverEntry(lifecycleOwner, callback));
            }

            if (lifecycleOwner != null) {
                LifecycleObserver observer = new OwnerDestroyObserver(lifecycleOwner, callback);
                lifecycleOwner.getLifecycle().addObserver(observer);
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Set before the frequency check, so even a registration dropped below marks a check as
        // pending.
        checkPending = true;

        // With recycling disabled the callback is not kept at all and no lifecycle observer is
        // added.
        if (!isAdFrequencyEnabled()) {
            if (67108864L > StringHelper.measure("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=",
                    "yKO43bmD27Cj0LGZ04S21qif0La8E9+TrteDh9aPktanstCvktWCo8qXjNG2qd+vltORs9O9hR/ciL7Qo5bQrIDUo4jWs57UranTo5Q=")) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Registering the same callback twice adds it twice, so dispatchCacheCallbacks calls it
        // twice, and one destroy event removes only one occurrence.
        pendingCallbacks.add(callback);

        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("")
                + callback;

        if (lifecycleOwner != null) {
            // The lambda captures this callback so the owner's ON_DESTROY removes exactly it from
            // pendingCallbacks.
            LifecycleEventObserver eventObserver = (source, event)
                    -> AdCacheNotifier.onOwnerLifecycleChanged(callback, source, event);
            lifecycleOwner.getLifecycle().addObserver(eventObserver);
        } else {
            StringHelper.builder("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                    .append(StringDecryptor.decrypt(""))
                    .append(callback).toString();
        }
        // Posted through EventBus instead of calling checkStartEvent directly, so the subscriber
        // starts the timer on the main thread.
        postCacheCheckEvent(true);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Marks the queued entry of this owner and callback as done and clears it.
     *
     * @param owner    the lifecycleOwner the callback was queued with
     * @param callback the queued callback
     */
    static void unregister(LifecycleOwner owner, CacheCallback callback) {
        // Compares owner and callback by identity and stops at the first match; a marked entry is
        // skipped when activate() replays the queue, which activate() then clears.
        synchronized (AdCacheNotifier.class) {
            for (ObserverEntry entry : observerEntries) {
                if (entry.owner == owner && entry.callback == callback) {
                    entry.done = true;
                    ObserverEntry.clearEntry(entry);
                    break;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * true asks checkStartEvent to try starting the timer, false makes it stop.
     */
    private static void postCacheCheckEvent(boolean checkStartEvent) {
        EventBus.getDefault().post(new FlagHolder(checkStartEvent));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    static void onOwnerLifecycleChanged(CacheCallback callback, LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY has an effect; removing the last callback posts a false event that stops
        // the timer.
        if (event == Lifecycle.Event.ON_DESTROY) {
            StringHelper.builder("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                    .append(StringDecryptor.decrypt(""))
                    .append(callback).toString();
            pendingCallbacks.remove(callback);
            if (pendingCallbacks.size() == 0) {
                postCacheCheckEvent(false);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Each callback gets its own runnable on the UI thread, whatever thread calls this; an empty
     * list posts nothing.
     */
    static void dispatchCacheCallbacks(@AdPositionType int position, double winRatio, long duration) {
        if (pendingCallbacks.size() == 0) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else {
            for (CacheCallback callback : pendingCallbacks) {
                ThreadUtils.runInUIThread(new CacheCallbackRunnable(callback, position, winRatio, duration));
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Receives every posted FlagHolder on the main thread once activate() registered this
     * instance. A true flag starts the timer only when the notifier started and checkPending is
     * set, otherwise nothing happens; a false flag stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(FlagHolder flagHolder) {
        if (flagHolder.getFlag()) {
            if (started && checkPending) {
                countDownTimer.start();
            } else if (!started) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        } else {
            stopCountDown();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
    }

    /**
     * Calls the subscriber method directly on the current thread, bypassing EventBus, and only
     * when recycling is enabled.
     */
    public void tryStart() {
        if (isAdFrequencyEnabled()) {
            checkStartEvent(new FlagHolder(true));
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void stopCountDown() {
        countDownTimer.stop();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * When highPriceBackendNotify is 1 the result is ignored. Otherwise data present goes to
     * tryStart() if recycling is enabled, and no data stops the timer. Example: backendNotify 0,
     * hasData true, recycle status 1 ends in checkStartEvent(true).
     */
    @Override
    public void onResult(boolean hasData) {
        GlobalConfigBean confBean = AdCache.loadGlobalConfig();
        boolean backendNotify = confBean != null && confBean.adFrequencyConfig != null
                && confBean.adFrequencyConfig.highPriceBackendNotify == 1;
        StringHelper.join("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=", "Ql10WVVYfkJcWFlgQVFCUFAQ", "ARNFT19HW1gJFg==");
        if (!backendNotify) {
            if (hasData) {
                if (isAdFrequencyEnabled()) {
                    tryStart();
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                stopCountDown();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets started first, so the replayed register() calls take the started path instead of adding
     * to observerEntries while it is iterated, which would throw ConcurrentModificationException.
     * EventBus registration comes before the replay so the FlagHolder events those calls post
     * reach checkStartEvent.
     */
    public void activate() {
        started = true;
        ForegroundListenerManager fgManager = (ForegroundListenerManager) ForegroundListenerManager.getInstance();
        fgManager.addListener(this);

        EventBus.getDefault().register(this);

        synchronized (this) {
            if (observerEntries.size() != 0) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                for (ObserverEntry entry : observerEntries) {
                    if (!entry.done) {
                        register(entry.owner, entry.callback);
                    }
                }
                // Cleared after the replay so no entry is replayed a second time.
                observerEntries.clear();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Record of a registration made before start; done marks an entry unregistered in the meantime
     * so activate() skips it.
     */
    private final static class ObserverEntry {
        private boolean done;
        private LifecycleOwner owner;
        private CacheCallback callback;

        public ObserverEntry(LifecycleOwner owner, CacheCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        /**
         * Drops the owner and callback references so the queued list stops holding them before
         * activate() clears it.
         */
        static void clearEntry(ObserverEntry entry) {
            entry.owner = null;
            entry.callback = null;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
