/*
 * Process lifecycle observer that forwards ON_START as true and ON_STOP as false to the listeners
 * of one ForegroundListenerManager. @Keep on the class and its methods stops them from being
 * removed or renamed, because the lifecycle library finds the OnLifecycleEvent methods through
 * their annotations.
 */
package com.xm.ark.adcore.core.managers;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.callshow.StringDecryptor;

@Keep
class ProcessLifecycleObserver$1 implements LifecycleObserver {
    /**
     * Manager whose listeners receive every state change seen by this observer.
     */
    final ForegroundListenerManager manager;

    ProcessLifecycleObserver$1(ForegroundListenerManager foregroundListenerManager) {
        this.manager = foregroundListenerManager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Keep
    public void onAppForeground() {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // 应用在前台
        ForegroundListenerManager.dispatchForeground(this.manager, true);
        for (int i = 0; i < 10; i++) {
        }
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Keep
    public void onAppBackground() {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // 应用在后台
        ForegroundListenerManager.dispatchForeground(this.manager, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
