package com.xm.ark.adcore.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把观察者绑定到某个页面的生命周期上
 */
public final class ActivityLifecycleBinder {

    private ActivityLifecycleBinder() {
    }

    /**
     * 已绑定的页面生命周期，可注销观察者
     */
    public interface LifecycleObservable {
        void unregister(LifecycleObserver observer);
    }

    public static LifecycleObservable bind(Activity activity, LifecycleObserver observer) {
        if (activity instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(observer);
            return lifecycle::removeObserver;
        }
        return new CallbackObservable(activity, observer);
    }

    /**
     * 非 LifecycleOwner 页面：用应用的页面回调转发生命周期
     */
    private static final class CallbackObservable implements LifecycleObservable, Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final AutoUnregisterLifeObserver observer;

        CallbackObservable(Activity activity, LifecycleObserver observer) {
            this.activity = activity;
            this.observer = observer instanceof AutoUnregisterLifeObserver ? (AutoUnregisterLifeObserver) observer : null;
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        private void dispatch(Activity a, Lifecycle.Event event) {
            if (a == activity && observer != null) {
                observer.dispatch(event);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity a, Bundle savedInstanceState) {
            dispatch(a, Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
            dispatch(a, Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
            dispatch(a, Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
            dispatch(a, Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
            dispatch(a, Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity a) {
            dispatch(a, Lifecycle.Event.ON_DESTROY);
            if (a == activity) {
                unregister(null);
            }
        }
    }
}
