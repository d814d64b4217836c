package com.xm.ark.adcore.ad.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.ref.WeakReference;

/**
 * 穿山甲开屏“小窗”：开屏结束时把开屏视图缩成右下角的小窗口
 */
public final class SplashClickEyeManager {

    /**
     * 小窗动画回调
     */
    public interface AnimationCallBack {
        void onAnimationStart(int position);

        void onAnimationEnd();
    }

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private CSJSplashAd splashAd;
    private WeakReference<View> splashView;
    private WeakReference<View> decorView;
    private boolean supportSplashClickEye;

    private SplashClickEyeManager() {
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = new WeakReference<>(splashView);
        this.decorView = new WeakReference<>(decorView);
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean support) {
        this.supportSplashClickEye = support;
    }

    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
        supportSplashClickEye = false;
    }

    /**
     * 把开屏视图缩放平移到容器右下角（宽 100dp 的小窗）
     */
    public void startSplashClickEyeAnimation(final View splashView, ViewGroup container, final AnimationCallBack callBack) {
        if (splashView == null || container == null) {
            if (callBack != null) {
                callBack.onAnimationEnd();
            }
            return;
        }
        int width = Math.max(splashView.getWidth(), 1);
        int height = Math.max(splashView.getHeight(), 1);
        float scale = PxUtils.dip2px(100) / (float) width;
        int margin = PxUtils.dip2px(16);
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        float targetX = container.getWidth() - width * scale - margin;
        float targetY = container.getHeight() - height * scale - margin;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(splashView, View.SCALE_X, 1f, scale),
                ObjectAnimator.ofFloat(splashView, View.SCALE_Y, 1f, scale),
                ObjectAnimator.ofFloat(splashView, View.TRANSLATION_X, 0f, targetX),
                ObjectAnimator.ofFloat(splashView, View.TRANSLATION_Y, 0f, targetY));
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callBack != null) {
                    callBack.onAnimationStart(300);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callBack != null) {
                    callBack.onAnimationEnd();
                }
            }
        });
        set.start();
    }
}
