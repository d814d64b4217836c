/*
 * Hosts a splash ad: it inflates a layout, loads one ad through an AdWorker into its container,
 * and either shows it as soon as it loads or when a caller asks. Shared fields tie the flow
 * together: state tracks the ad lifecycle, showWhenLoaded records that showing was requested, and
 * a timeout runnable is posted when loading starts. Listener callbacks, the timeout and the public
 * entry points all end in finishStartup, which cancels the timeout, destroys the worker and tells
 * FinishCallback that startup may continue. Set the callback before calling loadAd, requestShow or
 * showAd, since events arriving earlier reach no one.
 */
package com.quavafen.callshow.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callshow.common.util.ConfigUtil;

import com.dimenandroid.server.ctscontro.R;
import com.app.io.utils.EventReporter;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.tool.statistics.SensorsAnalyticsHelper;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPolicy;
import unnamed.EventTracker;

/**
 * 开屏广告 view
 */
public class StartupView extends RelativeLayout {

    /**
     * Milliseconds a load may take before timeoutRunnable treats it as failed; the same value is
     * sent with the timeout analytics event.
     */
    private static final int DEFAULT_TIMEOUT_MAX = 15000;

    /**
     * Container from the inflated layout that the ad renders into; initView sets it in every
     * constructor, so it exists before loadAd runs.
     */
    private FrameLayout adContainer;

    /**
     * Written by listener callbacks, the timeout and loadAd; volatile so a write made on one
     * thread is seen on the others. loadAd only starts work from NO_INIT.
     */
    private volatile int state = State.NO_INIT;

    /**
     * Once set to true it is never reset, so a later load success, failure or timeout goes on to
     * show the ad or to finish startup.
     */
    private volatile boolean showWhenLoaded = false;

    private FinishCallback finishCallback;

    @IntDef({State.NO_INIT, State.LOADING, State.LOADED, State.SHOWING, State.LOAD_FAILED, State.SHOW_FAIL, State.VIDEO_FINISHED, State.CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        /**
         * 未请求
         */
        int NO_INIT = -1;
        /**
         * 加载中
         */
        int LOADING = 0;

        /**
         * 加载完成
         */
        int LOADED = 1;

        /**
         * 显示中
         */
        int SHOWING = 2;

        /**
         * 加载失败
         */
        int LOAD_FAILED = 3;

        /**
         * 显示失败
         */
        int SHOW_FAIL = 4;

        /**
         * 播放完成
         */
        int VIDEO_FINISHED = 5;

        /**
         * 广告被关闭
         */
        int CLOSE = 6;
    }

    /**
     * Created only by loadAd and never set back to null, so after it is destroyed loadAd still
     * refuses to build another.
     */
    private AdWorker adWorker;
    private long startTime;

    public StartupView(@NonNull Context context) {
        super(context);
        // Each constructor inflates the layout, so adContainer is set whichever constructor the
        // framework uses.
        initView();
    }

    public StartupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 加载广告，加载完成后直接显示
     */
    public void requestShow() {
        // Set first so that a load already running, or started below, shows the ad from
        // onAdLoaded.
        showWhenLoaded = true;
        // If the policy blocks the ad or loading already failed, startup ends at once instead of
        // waiting.
        if (AdPolicy.isSplashAdDisabled() || AdPolicy.isSplashAdLimited() || state == State.LOAD_FAILED) {
            finishStartup();
            return;
        }
        // A preloaded live worker is shown right away; the cast requires the view's context to be
        // an Activity.
        if (state == State.LOADED && adWorker != null && !adWorker.isDestroy()) {
            adWorker.show((Activity) getContext());
            return;
        }
        // If a load is already LOADING, loadAd returns at once and the showWhenLoaded flag set
        // above decides what happens.
        loadAd();
    }

    /**
     * 预加载广告
     */
    public void loadAd() {
        StringDecryptor.decrypt("");
        //    本次启动不显示广告
        if (AdPolicy.isSplashAdDisabled() || AdPolicy.isSplashAdLimited()) {
            return;
        }
        startTime = System.currentTimeMillis();

//        重复调用，不处理
        if (state != State.NO_INIT || adWorker != null) {
            return;
        }

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        adWorker = new AdWorker((Activity) getContext(), new SceneAdRequest(StringDecryptor.decrypt("")), adWorkerParams, new AdEventListener() {
            @Override
            public void onAdClosed() {
                StringDecryptor.decrypt("");
                state = State.CLOSE;
                finishStartup();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                AdSdkLauncher.preloadAds();
                EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                         errorMessage);
                StringDecryptor.decrypt("");

                String.format(StringDecryptor.decrypt(""), errorMessage);
                // The timeout is cleared only through finishStartup, so when no show was requested
                // the failure is simply kept for a later requestShow or showAd.
                state = State.LOAD_FAILED;

                if (showWhenLoaded) {
                    finishStartup();
                }
            }

            @Override
            public void onAdLoaded() {
                EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                         StringDecryptor.decrypt(""));
                AdSdkLauncher.preloadAds();
                state = State.LOADED;
                // Cancels the timeout so that a successful load is not destroyed later.
                ThreadUtils2.removeMainCallbacks(timeoutRunnable);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                // With a show requested: the policy now off means finish, a live worker means
                // show, a destroyed one means finish. With no request the ad stays LOADED.
                if (showWhenLoaded && AdPolicy.isSplashAdDisabled()) {
                    EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    finishStartup();
                } else if (showWhenLoaded && adWorker != null && !adWorker.isDestroy()) {
                    adWorker.show((Activity) getContext());
                } else if (showWhenLoaded) {
                    finishStartup();
                }
            }

            @Override
            public void onAdShowFailed() {
                StringDecryptor.decrypt("");
                state = State.SHOW_FAIL;
                finishStartup();
            }

            @Override
            public void onAdShowed() {
                ConfigUtil.putBoolean(StringDecryptor.decrypt(""), true);
                EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                state = State.SHOWING;

                // Only show() is signalled here; onFinish follows later, from close, video end or
                // show failure.
                showFinishCallback();
            }

            @Override
            public void onVideoFinish() {
                StringDecryptor.decrypt("");
                state = State.VIDEO_FINISHED;
                finishStartup();
            }
        });
        adWorker.load();
        state = State.LOADING;
        StringDecryptor.decrypt("");
        // Runs on the main thread after DEFAULT_TIMEOUT_MAX ms unless onAdLoaded or finishStartup
        // removes it first.
        ThreadUtils2.postToMainDelayed(timeoutRunnable, DEFAULT_TIMEOUT_MAX);
    }

    private void showFinishCallback() {
        if (finishCallback != null) {
            finishCallback.show();
        }
    }

    /**
     * Treats a slow load as failed: it reports the event, destroys the worker, marks LOAD_FAILED,
     * and finishes only if a show was requested.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecryptor.decrypt(""), DEFAULT_TIMEOUT_MAX);
                SensorsAnalyticsHelper.trackEvent3(StringDecryptor.decrypt(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            destroyAd();
            state = State.LOAD_FAILED;
            if (showWhenLoaded) {
                finishStartup();
            }
        }
    };

    /**
     * The common exit point. No flag guards it, so onFinish runs once for each call.
     */
    private void finishStartup() {
        ThreadUtils2.removeMainCallbacks(timeoutRunnable);
        StringDecryptor.decrypt("");
        destroyAd();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    private void destroyAd() {
        // The isDestroy check stops a second destroy; the reference itself is kept.
        if (adWorker != null && !adWorker.isDestroy()) {
            adWorker.destroy();
        }
    }

    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hhro, this, true);
        // As a clickable view it consumes taps, so they do not reach views behind the splash.
        setClickable(true);
        adContainer = findViewById(com.xm.ark.support.R.id.ad_container);
    }

    public void showAd() {
        // Unlike requestShow, this checks EventTracker instead of AdPolicy and never starts a
        // load.
        if (!EventTracker.isSplashAdEnabled()) {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                     StringDecryptor.decrypt(""));
            finishStartup();
            return;
        }
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // LOADED shows now, LOADING defers through showWhenLoaded, and any other state (NO_INIT,
        // failed, showing, closed) finishes at once.
        if (state == State.LOADED) {
//            如果加载成功，马上显示
            adWorker.show((Activity) getContext());
        } else if (state == State.LOADING) {
//            如果加载中，加载成功乜有后续显示
            showWhenLoaded = true;
        } else {
//            如果加载失败了，直接不显示了
            finishStartup();
        }
    }

    /**
     * Callbacks read this field when they fire; if it is null, show and finish events are dropped.
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * 广告结束回调
     */
    public interface FinishCallback {
        /**
         * Called once the ad has been displayed.
         */
        void show();

        /**
         * Called when startup should go on: after close, video end, a show or load failure, the
         * timeout, or when ads are off.
         */
        void onFinish();
    }
}
