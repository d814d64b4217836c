/*
 * Singleton that runs a short transition around a video ad. showTransitionIfNeed ignores calls
 * within two seconds of the last accepted one. For an Activity context it builds a
 * WatchAdDelegateDialog and, if the bean has an ad id, creates and loads an AdWorker. That
 * worker's TransitionAdListener later reads showPending, showRunnable, dismissRunnable,
 * lastShowTime and sceneAdRequest, which are package-private for this reason. dismissRunnable
 * closes the dialog, notifies and clears the dismiss listener, and destroys the worker.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;

public class VideoAdTransitionController {


    private static volatile VideoAdTransitionController instance;

    private VideoAdTransitionController() {
    }


    /**
     * Double-checked locking on the class object; the volatile field makes the fully built
     * instance visible to other threads.
     */
    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }


    private WatchAdDelegateDialog  watchAdDialog;
    private AdWorker               adWorker;
    private TransitionDismissListener dismissListener;
    /**
     * Time of the last accepted showTransitionIfNeed call, used both for the two-second guard and
     * for the listener's show delay.
     */
    long lastShowTime;

    /**
     * Holds the activity through a weak reference so a pending show does not keep a finished
     * activity alive; run dereferences that reference, so it must first be set through
     * runWithContext.
     */
    abstract static class RunnableWithContext implements Runnable {
        protected WeakReference<Activity>  mActivityWeakReference;

        private RunnableWithContext() {
        }

        protected void runWithContext(Activity ctx){
            mActivityWeakReference = new WeakReference<>(ctx);
            run();
        }
    }

    // 广告加载完成后是否立即展示
    boolean showPending = false;
    final RunnableWithContext showRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            // Skips the show if there is no worker or the activity has been collected.
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.show(mActivityWeakReference.get());
            }
            for (int i = 0; i < 10; i++) {}
        }
    };

    SceneAdRequest sceneAdRequest;

    /**
     * The dialog and listener references are cleared after use, so running this again neither
     * dismisses nor notifies twice.
     */
    Runnable dismissRunnable = () -> {
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    };



    /**
     * 展示转场页面
     */
    public void showTransitionIfNeed(Context context, VideoAdTransitionBean transitionBean, TransitionDismissListener listener) {

        // Example: a call 1500 ms after the previous accepted one returns at once, leaving the
        // earlier dialog, listener and worker in place, and the new listener is never called.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        lastShowTime = System.currentTimeMillis();

        // Reset so that, for this call, a finished load takes the delayed path unless the style
        // branch below sets it.
        showPending = false;
        this.dismissListener = listener;

        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context);

            // Without an ad id nothing is loaded, and the transition ends by itself after two
            // seconds.
            if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                Activity activity = (Activity) context;

                sceneAdRequest = transitionBean.getAdRequest();
                adWorker = new AdWorker(activity, sceneAdRequest);
                adWorker.setAdListener(new TransitionAdListener(this, activity));
                adWorker.load();
            } else {
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }
            String styleType = StringDecryptor.decrypt("");
            // The two matched style types show the dialog with tips. Any other style shows no
            // dialog: it either lets the ad appear as soon as it loads or, with no ad id,
            // dismisses right away.
            if (TextUtils.equals(styleType, StringDecryptor.decrypt(""))) {
                if (TextUtils.isEmpty("")) {
                    transitionBean.setTips(StringDecryptor.decrypt(""));
                }
                watchAdDialog.show(transitionBean);
            } else if (TextUtils.equals(styleType, StringDecryptor.decrypt(""))) {
                if (TextUtils.isEmpty("")) {
                    transitionBean.setTips(StringDecryptor.decrypt(""));
                }
                watchAdDialog.show(transitionBean);
            } else {
                if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                    showPending = true;
                } else {
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }
        } else {
            // A non-Activity context can host neither the dialog nor the ad, so dismissRunnable is
            // posted to the UI thread with no delay.
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Receives one callback when dismissRunnable runs, after which the controller drops its
     * reference.
     */
    public interface TransitionDismissListener {
        void dismiss();
    }
}
