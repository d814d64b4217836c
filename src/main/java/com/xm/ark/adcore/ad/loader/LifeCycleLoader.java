/*
 * Lets ad loaders react to the lifecycle of the Activity they show in. Before showing, preDoShow
 * binds a lazily created observer to the activity through ActivityLifecycleBinder. Each lifecycle
 * callback on that observer passes through a private handler into an empty protected hook that
 * subclasses override. After showing, postDoShow can tie unregistration of the observer to the
 * removal of the ad container when the affair code matches one of the given source types. The
 * observer is kept in a field, so binding and unregistering refer to the same object.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdConfigConverter;
import com.xm.ark.adcore.ad.lifecycle.ActivityLifecycleBinder;
import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * Activity 声明周期 通知
 */
public abstract class LifeCycleLoader {

    // ---- lifecycle start ----
    protected ActivityLifecycleBinder.LifecycleObservable observable;
    /**
     * Created on first use by getLifecycleObserver and then reused for every bind and unregister.
     */
    protected LifecycleObserver lifecycleObserver;

    // early invoke
    private void handlerOnCreate() {
        // Each handler resolves the log tag and builds a message from this loader before
        // forwarding to the hook of the same stage.
        String TAG = tag();
        String message = this + StringDecryptor.decrypt("");
        onCreate();
    }

    private void handlerOnStart() {
        String TAG = tag();
        String message = this + StringDecryptor.decrypt("");
        onStart();
    }

    private void handlerOnResume() {
        String TAG = tag();
        String message = this + StringDecryptor.decrypt("");
        onResume();
    }

    // later invoke
    private void handlerOnPause() {
        String TAG = tag();
        String message = this + StringDecryptor.decrypt("");
        onPause();
    }

    private void handlerOnStop() {
        String TAG = tag();
        String message = this + StringDecryptor.decrypt("");
        onStop();
    }

    private void handlerOnDestroy() {
        String TAG = tag();
        String message = this + StringDecryptor.decrypt("");
        onDestroy();
    }


    /**
     * The default hooks do nothing, so subclasses override only the stages they need.
     */
    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    // ---- AD_LOG_TAG start ----
    private String tag = StringDecryptor.decrypt("");

    /**
     * Subclasses of AdLoader log under their own AD_LOG_TAG, and any other subclass falls back to
     * the tag field.
     */
    private String tag() {
        String ret = tag;
        if (this instanceof AdLoader) {
            ret = ((AdLoader) this).AD_LOG_TAG;
        }
        return ret;
    }


    // ----- show ad Start ---
    protected void preDoShow(Activity activity) {
        reInitObservable(activity);
    }

    /**
     * Unregisters first so that a repeated show does not leave the previous binding active. A null
     * or already destroyed activity is not bound at all.
     */
    protected void reInitObservable(Activity activity) {
        removeObserver();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }

        // Stores the new binding, which removeObserver later uses to unregister.
        observable = ActivityLifecycleBinder.bind(activity, getLifecycleObserver());
    }

    protected void removeObserver() {
        if (observable != null) {
            StringDecryptor.decrypt("");

            // This works because getLifecycleObserver returns the same instance that was bound.
            observable.unregister(getLifecycleObserver());
        }
    }

    /**
     * 展示之后的确定操作方案
     */
    protected void postDoShow(ViewGroup container, int affair, AdSourceType[] autoRemoveTypes) {
        checkAndRemoveInSpecialType(container, affair, autoRemoveTypes);
    }

    /**
     * 检查是否需要 移除监听器，并执行移出过程
     *
     * @param container 广告容器
     * @param affair    触发 移出观察者 机制的时机
     */
    protected void checkAndRemoveInSpecialType(ViewGroup container, int affair, AdSourceType[] autoRemoveTypes) {
        // A true value means some entry of autoRemoveTypes has a type equal to affair. For affair
        // 2 and entries whose getType() values are 1 and 2, the loop stops at the second entry and
        // the flag becomes true. An empty array leaves the flag false, and a null array throws.
        boolean canNotClean = false;
        for (AdSourceType type : autoRemoveTypes) {
            if (type.getType() == affair) {
                canNotClean = true;
                break;
            }
        }
        if (canNotClean && container != null) {
            // The observer stays registered until the container is removed, at which point
            // removeObserver runs.
            AdConfigConverter.attachRemoveListener(container, null, this::removeObserver);
        }
    }

    protected LifecycleObserver getLifecycleObserver() {
        // Lazy creation keeps one observer per loader, and the unregistering in removeObserver
        // relies on that.
        if (lifecycleObserver == null) {
            // 防止重复开辟
            lifecycleObserver = new AutoUnregisterLifeObserver() {

                @Override
                public void onCreate() {
                    handlerOnCreate();
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onStart() {
                    handlerOnStart();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onResume() {
                    handlerOnResume();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onPause() {
                    handlerOnPause();
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onStop() {
                    handlerOnStop();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Destruction arrives through onDestroy2 and is forwarded like the other stages.
                @Override
                public void onDestroy2() {
                    handlerOnDestroy();
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }
            };
        }
        return lifecycleObserver;
    }

}
