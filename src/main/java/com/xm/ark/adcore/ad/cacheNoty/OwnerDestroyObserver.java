/*
 * Lifecycle observer tied to one owner and one cache callback. When the owner reaches ON_DESTROY,
 * it unregisters that callback from AdCacheNotifier and detaches itself, so the callback does not
 * outlive its owner.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 描述：生命周期监听器
 * 在 owner 销毁时注销回调并移除自身
 */
class OwnerDestroyObserver implements LifecycleEventObserver {

    final LifecycleOwner owner;
    final CacheCallback callback;

    OwnerDestroyObserver(LifecycleOwner owner, CacheCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AdCacheNotifier.unregister(owner,callback);
            // It is removed from the stored owner's lifecycle, so later events from that owner no
            // longer reach this observer.
            owner.getLifecycle().removeObserver(this);
        }
        if (System.currentTimeMillis() <Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
