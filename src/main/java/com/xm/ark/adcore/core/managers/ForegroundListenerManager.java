/*
 * Holds listeners for the app's foreground state and calls each one with true or false when the
 * whole process starts or stops. registerObserver attaches a ProcessLifecycleObserver$1 to the
 * process lifecycle. That observer calls dispatchForeground, which walks the listener list in the
 * order listeners were added. Listeners added before registerObserver runs get nothing until it
 * has been called.
 */
package com.xm.ark.adcore.core.managers;

import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanCallback;
import unnamed.ForegroundObservable;

/**
 * desc : 应用是否在前台。提供监听
 */
public class ForegroundListenerManager implements ForegroundObservable {

    /**
     * volatile lets the unlocked first null check in getInstance see a fully constructed instance.
     */
    private static volatile ForegroundListenerManager instance;

    private final List<BooleanCallback> listeners;

    private ForegroundListenerManager() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. The
     * interface type is returned, so callers cast to this class to reach its package methods.
     */
    public static ForegroundObservable getInstance() {
        if (instance == null) {
            synchronized (ForegroundListenerManager.class) {
                if (instance == null) {
                    instance = new ForegroundListenerManager();
                }
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    /**
     * Set on the first call to registerObserver so that later calls return early.
     */
    private static boolean registered = false;

    public static void registerObserver() {
        if (registered) {
            return;
        }
        registered = true;
        ((ForegroundListenerManager) ForegroundListenerManager.getInstance()).registerLifecycleObserver();
    }

    private void registerLifecycleObserver() {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver$1(this));
    }

    @Override
    public void addListener(BooleanCallback listener) {
        listeners.add(listener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void removeListener(BooleanCallback listener) {
        listeners.remove(listener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Static and package-visible so the lifecycle observer in this package can reach the private
     * listener list.
     */
    static void dispatchForeground(ForegroundListenerManager manager, boolean foreground) {
        for (BooleanCallback listener : manager.listeners) {
            listener.onResult(foreground);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
