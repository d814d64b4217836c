/*
 * A timed web-task panel: it inflates its layout, plays an intro animation, and shows browsing
 * time that the host feeds through addProgress as a percentage of 20 seconds on progressView. When
 * the progress view reports completion dataReady is set, and the award is requested once that has
 * happened and start has been called, in either order. The request result goes through
 * WebTaskHolder, which hands the data a WebTaskAwardCallback and a DelayedRetryRunnable; the
 * latter arms networkWaitRunnable so a later addProgress with network retries the request.
 * showAward fills in the coin reward, animates it and shows a toast, and stop cancels the
 * animation and any pending retry.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.adcore.web.net.WebViewNetController;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.Consumer2;
import unnamed.DailyTimestampUtil;
import unnamed.DataSupplier;

public class WebTaskView extends ConstraintLayout {

    private TextView descriptionText;
    WebTaskProgressView progressView;
    RelativeLayout redEnvelopeBigParent;
    private TextView rewardAmountText;
    private TextView rewardItemText;
    private Group rewardGroup;
    private GifImageView starGifView;
    ImageView redEnvelopeSmall;

    /**
     * Elapsed time is clamped to this 20-second total, which maps to 100 percent.
     */
    private static final long maxDurationMillis = TimeUnit.SECONDS.toMillis(20);
    private long elapsedMillis = 0;
    /**
     * Set when the progress view reports completion; from then on addProgress stops counting time.
     */
    private boolean dataReady = false;
    private boolean started = false;
    /**
     * Set by networkWaitRunnable; addProgress retries the award request when this is set and the
     * device is online.
     */
    private boolean awaitingNetwork = false;
    /**
     * Set only when an award with coins and a coin name is displayed; it then blocks further
     * requests.
     */
    private boolean awardShown = false;
    /**
     * Package-private so DelayedRetryRunnable can check it.
     */
    boolean finished;
    private WebViewNetController netController;

    public WebTaskView(@NonNull Context context) {
        super(context);
        init();
    }

    public WebTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);
        descriptionText = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        redEnvelopeBigParent = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountText = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemText = findViewById(R.id.webview_task_view_rewarditem);
        rewardGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = findViewById(R.id.webview_task_view_gifview);
        redEnvelopeSmall = findViewById(R.id.webview_task_view_red_envelope_small);
        netController = new WebViewNetController(getContext());

        descriptionText.setText(Html.fromHtml(StringDecryptor.decrypt("EUBCSlldXw7XjZbWvJnenIzWq7jCj6wEGUBMQlxYSg3Tt7TXgL7VjpXVvrcKVVdeRxZOXFpXRA4aE3VwHgAFDhQN2rmWBB3UkaoKHF5fXUIT146s3rSL1YOnxJGw3bmlBFZcWFkTVVdaXEoNERVrdQULBQUaDgLSlZkKF1BcVkQN0ZeR07Sz1rWD1rmC27iP042v1ZagyLmH14q/3p+804ma07eZ14OV1LiEAgbempLdo5U=")));
        // If the star GIF cannot be decoded the error is only printed and the view stays without a
        // drawable.
        try {
            GifDrawable starDrawable = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(starDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Completion of the progress bar is the only path that sets dataReady.
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                onProgressComplete(WebTaskView.this);
                for (int i = 0; i < 10; i++) {}
            }
        });
        // the task starts with five seconds already counted
        elapsedMillis = 5000;
        // The values 0 to 17 over two seconds go to WebTaskIntroAnimListener.
        ValueAnimator animator = ObjectAnimator.ofFloat(0f, 17f);
        animator.setDuration(2000);
        animator.addUpdateListener(new WebTaskIntroAnimListener(this));
        animator.start();
    }

    /**
     * Static, so the anonymous completion runnable can reach the private state through the
     * instance it is given.
     */
    static void onProgressComplete(WebTaskView webTaskView) {
        webTaskView.dataReady = true;
        if (webTaskView.started) {
            webTaskView.requestAward();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Every call made before an award is shown posts a new request, with WebTaskHolder as the
     * consumer of the Award result.
     */
    private void requestAward() {
        if (awardShown) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        netController.post(
                netController.getTag(),
                StringDecryptor.decrypt("AlJGURlSXGNHX0BGWllCVg=="),
                Award.class,
                null,
                new WebTaskHolder(this));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Links a request result back to its view; the view is shared with the callback and the retry
     * runnable.
     */
    static class WebTaskHolder implements Consumer2 {
        final WebTaskView taskView;

        WebTaskHolder(WebTaskView taskView) {
            this.taskView = taskView;
        }

        /**
         * The result is cast to DataSupplier, so any other type throws ClassCastException here.
         */
        @Override
        public void accept(Object o) {
            ((DataSupplier) o).dispatch(new WebTaskAwardCallback(this),
                    new DelayedRetryRunnable(this));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    static void showAward(WebTaskView webTaskView, Award award) {
        // The limit timestamp is saved even when nothing is displayed below.
        if (award.isAwardMoreThanLimit()) DailyTimestampUtil.saveTimestamp();

        int coinAmount = award.getAwardCoin();
        String coinName = award.getCoinName();
        // With zero coins or no coin name nothing is shown and awardShown stays false, so a later
        // start or addProgress may request again.
        if (coinAmount == 0 || TextUtils.isEmpty(coinName)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        webTaskView.awardShown = true;

        webTaskView.rewardGroup.setVisibility(VISIBLE);
        // Locale.CHINA fixes number formatting regardless of the device locale.
        webTaskView.rewardAmountText.setText(String.format(Locale.CHINA, StringDecryptor.decrypt("BhZS"), coinAmount));
        webTaskView.rewardItemText.setText(coinName);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.addUpdateListener(new WebTaskScaleListener(webTaskView));
        animator.start();

        //toast
        ToastUtils.showSingleToast(webTaskView.getContext(), String.format(Locale.CHINA,
                StringDecryptor.decrypt("yYiN3byS3Z6/0KWj2YS627aH1oi6FlIdRQ=="),
                coinAmount, coinName));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Percent values from addProgress, 25 to 100, are passed on to the animated progress bar.
     */
    void setProgress(int progress) {
        progressView.setProgressWithAnim(progress);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Only the first call has effect; if progress already finished the award is requested now,
     * otherwise onProgressComplete requests it later.
     */
    public void start() {
        if (started) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        started = true;
        if (dataReady) {
            requestAward();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Setting finished makes any DelayedRetryRunnable already dispatched do nothing, and removing
     * networkWaitRunnable drops a retry that is still scheduled.
     */
    public void stop() {
        finished = true;
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        if (networkWaitRunnable != null) {
            removeCallbacks(networkWaitRunnable);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The network retry is checked before the dataReady early return, so it still runs after the
     * progress bar is full.
     */
    public void addProgress(long ms) {
        if (awaitingNetwork && NetUtil.isNetworkConnected(getContext())) {
            awaitingNetwork = false;
            requestAward();
        }

        if (dataReady) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        elapsedMillis += ms;
        if (elapsedMillis > maxDurationMillis) {
            elapsedMillis = maxDurationMillis;
        }
        // e.g. 5000 ms at start plus 1000 ms gives 6000 / 20000 = 30 percent; at the 20000 ms cap
        // it is 100.
        int percent = (int) ((elapsedMillis * 1.0 / maxDurationMillis) * 100);
        setProgress(percent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Posted three seconds after a DelayedRetryRunnable runs; it only sets the flag, and the
     * request itself is sent from addProgress.
     */
    Runnable networkWaitRunnable = new Runnable() {
        @Override
        public void run() {
            awaitingNetwork = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };
}
