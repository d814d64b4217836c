/*
 * Shows a sign-in reward screen as an activity, built from a SignInDialogBean read from the
 * launching intent. onCreate parses that bean and picks one of two layouts: the three-day view
 * when the parsed three-day count is 1 to 3, otherwise the seven-day view. It then builds up to
 * four AdWorker instances (double reward, banner, close and video), all carrying the intent's
 * SceneAdPath, whose callbacks set loaded flags and toggle views. Clicks, ad callbacks and
 * EventBus events (SignInDataEvent, SignInJddDataEvent, SignInShowAdEvent) share the fields
 * threeDayCount, countdown, the loaded flags and signInData. onCreate registers with EventBus and
 * onDestroy unregisters, destroys the workers it holds and cancels the countdown timer.
 */
package com.xm.ark.support.functions.signInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoadAdapter;

/**
 * One onClick serves the more, double, video and close buttons, told apart by view id, so a view
 * can match at most one branch.
 */
public class SignInDialog extends BaseActivity implements android.view.View.OnClickListener {
    /**
     * CONFIG_STRING and CONFIG_JSON_OBJECT are the intent extra keys onCreate reads the bean from:
     * the first as JSON text, the second as a Serializable.
     */
    public final static String CONFIG = StringDecryptor.decrypt("");
    public final static String CONFIG_JSON_OBJECT = StringDecryptor.decrypt("");
    public final static String CONFIG_STRING = StringDecryptor.decrypt("");
    /**
     * Ad position ids that createAdRequest wraps for the four AdWorker instances built in
     * onCreate.
     */
    private static final String doubleAdPosId = StringDecryptor.decrypt("");
    private static final String bannerAdPosId = StringDecryptor.decrypt("");
    private static final String closeAdPosId = StringDecryptor.decrypt("");
    private static final String videoAdPosId = StringDecryptor.decrypt("");


    /**
     * Set to this activity in onCreate; the casts to BaseActivity for showDialog and hideDialog go
     * through it.
     */
    Context context;
    RelativeLayout contentLayout;
    private TickerView rewardTicker;
    /**
     * Parsed in onCreate; view setup runs only when it is non-null, otherwise onCreate calls
     * finish, and the later handlers read it without null checks.
     */
    private SignInDialogBean signInData;
    /**
     * Taken from the intent's parcelable extra or a fresh SceneAdPath, and attached to every ad
     * request by createAdRequest.
     */
    private SceneAdPath adPath;
    /**
     * 签到日对应的视图id
     */
    private int[] signPointIds = new int[]{
            0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4,
            R.id.sign_point5, R.id.sign_point6, R.id.sign_point7
    };

    // 三日签的签到日视图id
    private int[] threeDayPointIds = new int[]{
            R.id.tv_sign_3count_point1, R.id.tv_sign_3count_point2
    };

    /**
     * 与按钮相关的变量
     */
    private TextView doubleButton;
    /**
     * Built only in the seven-day flow when showDouble() is true, so it can stay null; the double
     * button click checks both it and doubleAdLoaded.
     */
    private AdWorker doubleAd;

    Button moreButton;
    /**
     * The loaded flags are set in each worker's onAdLoaded and decide whether a click shows the ad
     * or falls back to a toast or to finish.
     */
    boolean doubleAdLoaded;
    boolean closeAdLoaded;
    TextView videoAdButton;
    private ImageView titleImage;
    private View animImage;
    LinearLayout adLinearLayout;
    AdWorker bannerAd;
    private AdWorker closeAd;
    private AdWorker videoAd;
    boolean videoAdLoaded;

    /**
     * Fills the seven-day layout from signInData, lights day points, sets the day-7 gift image and
     * starts the countdown that gates the more button in onClick.
     */
    private void initSignView() {
        View content = findViewById(R.id.sceneadsdk_signIn);
        content.setVisibility(View.VISIBLE);
        // showDouble() selects the success title; the same flag decides in onCreate whether the
        // double reward ad is loaded.
        if (signInData.showDouble()) {
            titleImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign_success);
        } else {
            titleImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign);
        }
        TextView signTextView = findViewById(R.id.sceneadsdk_signInTxt);
        // Day 7 uses its own format with a single highlighted span; other days fill the current
        // day, the fixed total 7 and an optional rmb part.
        if (signInData.getSignDay() != 7) {
            ForegroundColorSpan orange = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
            ForegroundColorSpan day = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
            SpannableString signText = new SpannableString(String.format(Locale.CHINA,
                    StringDecryptor.decrypt(""), signInData.getSignDay(), 7,
                    signInData.getRmb() == null ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("") + signInData.getRmb() + StringDecryptor.decrypt("")));
            // Span offsets are fixed numbers, not computed from the formatted text, so they must
            // stay in step with the format strings or the wrong characters are coloured.
            signText.setSpan(orange, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            signText.setSpan(day, 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (signInData.getRmb() != null) {
                // The rmb span starts at 11 and covers the rmb text's length; for an rmb of "5.00"
                // it spans characters 11 to 15.
                signText.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(""))), 11, 11 + signInData.getRmb().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            signTextView.setText(signText);
        } else {
            ForegroundColorSpan orange = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
            SpannableString signText = new SpannableString(String.format(Locale.CHINA,
                    StringDecryptor.decrypt(""), 7));
            signText.setSpan(orange, 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            signTextView.setText(signText);
        }
        // Slot 0 of signPointIds is a placeholder so the index equals the day; days 1 to 6 are
        // numbered text points, e.g. signDay 3 lights points 1 to 3 and dims 4 to 6.
        for (int i = 1; i <= 6; i++) {
            TextView point = findViewById(signPointIds[i]);
            point.setText(String.valueOf(i));
            if (signInData.getSignDay() >= i) {
                point.setBackgroundResource(R.mipmap.sceneadsdk_signin_point_light);
                point.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            } else {
                point.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                point.setBackgroundResource(R.mipmap.sceneadsdk_signin_point);
            }
        }
        // The seventh slot is an ImageView: a remote image when a red pack URL is given, otherwise
        // a gift drawn open when signDay is 7 and closed before that.
        ImageView giftImage = findViewById(R.id.sign_point7);
        if (signInData.getRedPackUrl() != null) {
            // Loading is asynchronous; the bitmap is set in onLoadingComplete, so nothing is shown
            // in this slot until the image arrives.
            ImageLoader.getInstance().loadImage(signInData.getRedPackUrl(),
                    new ImageLoadAdapter() {
                        @Override
                        public void onLoadingComplete(final String imageUri, final View view, Bitmap loadedImage) {
                            if (null != giftImage) {
                                giftImage.setImageBitmap(loadedImage);
                            }
                        }
                    });
        } else {
            if (signInData.getSignDay() == 7) {
                giftImage.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift_open);
            } else {
                giftImage.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift);
            }
        }
        // The task first runs at once, then every second: countdown goes 3, 2, 1, 0 at roughly 0
        // s, 1 s, 2 s and 3 s, so the more button starts acting about three seconds after the view
        // opens.
        countdown = 4;
        timer = new Timer();
        // The handler is created on the thread running onCreate, so each CountdownTask posted from
        // the Timer thread runs on that thread.
        handler = new Handler();
        TimerTask task = new TimerTask() {
            public void run() {
                countdown--;
                handler.post(new CountdownTask(SignInDialog.this));
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * 是否是三日签到
     */
    private boolean isThreeDaySign() {
        // Counts outside 1..3, including the default 0 kept when parsing fails, select the
        // seven-day flow.
        return threeDayCount > 0 && threeDayCount <= 3;
    }

    // 上报三日签的关键事件
    private void reportSignEvent(String pos, String operate) {
        // Outside the three-day flow nothing is reported; otherwise the count, position and
        // operation are packed into JSON, formatted into a URI and handed to DeepLinkLauncher.
        if (isThreeDaySign()) {
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecryptor.decrypt(""), threeDayCount);
                params.put(StringDecryptor.decrypt(""), pos);
                params.put(StringDecryptor.decrypt(""), operate);
                String uri = String.format(StringDecryptor.decrypt(""), params.toString());
                DeepLinkLauncher.launch(this, uri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The visibility is inverted: passing View.VISIBLE (0) makes the ad row GONE. Every call in
     * this class passes 0, so each one hides the row, on the UI thread because ad callbacks may
     * arrive on another thread.
     */
    static void setAdLayoutVisible(final SignInDialog dialog, final int show) {
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adLinearLayout.setVisibility(show == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Ignored in the three-day flow. Same inversion as above: 1 shows the double button, used once
     * the ad loads, and 0 hides it after the reward finishes.
     */
    static void updateDoubleButton(SignInDialog dialog, int show) {
        if (dialog.isThreeDaySign()) {
            return;
        }
        dialog.doubleButton.setVisibility(show == View.VISIBLE ? View.GONE : View.VISIBLE);
        dialog.doubleButton.setText(StringDecryptor.decrypt(""));
    }

    /**
     * Reports the named event together with the reward, coin source and title from signInData, so
     * it needs signInData to be set.
     */
    final void trackReward(String eName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(StringDecryptor.decrypt(""), eName);
        properties.put(StringDecryptor.decrypt(""), String.valueOf(signInData.getReward()));
        properties.put(StringDecryptor.decrypt(""), signInData.getCoinFrom());
        properties.put(StringDecryptor.decrypt(""), signInData.getFromTitle());
        StatisticsReporter.getInstance(this).reportMapEvent(StringDecryptor.decrypt(""), properties);
    }

    /**
     * Every ad request built here carries the same adPath taken from the intent.
     */
    private SceneAdRequest createAdRequest(final String adId) {
        SceneAdRequest adRequest = new SceneAdRequest(adId);
        adRequest.setAdPath(adPath);
        return adRequest;
    }

    /**
     * The second extra entry is added only for one step value; any failure, including a JSON error
     * or a controller error, is swallowed so statistics never interrupt the dialog.
     */
    private void reportQzxStatistics(final String step) {
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (step.equals(StringDecryptor.decrypt(""))) {
                extra.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(step, extra);
        } catch (Exception ignore) {
        }
    }

    /**
     * Parsed in onCreate from the bean's three-day count; 0 means the seven-day flow.
     */
    private int threeDayCount = 0;

    /**
     * Fills the three-day layout: the title, the video button text with a reward unit, two
     * numbered points and a pulsing image for day three.
     */
    private void showThreeDaySignView() {
        reportSignEvent(StringDecryptor.decrypt(""), "");
        View content = findViewById(R.id.sceneadsdk_signIn_3count);
        content.setVisibility(View.VISIBLE);
        // 判断是否签到第三天，如果是，直接显示签到成功
        titleImage.setImageResource(threeDayCount == 3 ? R.mipmap.sceneadsdk_signin_title_sign_success : R.mipmap.sceneadsdk_signin_title_sign);
        videoAdButton.setVisibility(View.VISIBLE);
        String rewardUnit;
        // The reward unit comes from the SDK parameters when they exist, with a fixed fallback
        // when the unit is empty.
        if (AdSdkLauncher.getSceneAdParams() != null) {
            rewardUnit = AdSdkLauncher.getSceneAdParams().getRewardUnit();
        } else {
            rewardUnit = StringDecryptor.decrypt("");
        }
        videoAdButton.setText(String.format(StringDecryptor.decrypt(""),
                TextUtils.isEmpty(rewardUnit) ? StringDecryptor.decrypt("") : rewardUnit));
        // 获取文案
        TextView signTextView = findViewById(R.id.sceneadsdk_signInTxt);
        // On the third day the close button is shown and gets this activity as its click listener;
        // the close branch in onClick needs this wiring.
        if (threeDayCount == 3) {
            String mTxtAndroid = StringDecryptor.decrypt("");
            signTextView.setText(Html.fromHtml(mTxtAndroid));
            moreButton.setText(StringDecryptor.decrypt(""));
            View signCloseDoContent = findViewById(R.id.iv_dialog_close_btn);
            signCloseDoContent.setVisibility(View.VISIBLE);
            signCloseDoContent.setOnClickListener(this);
        } else {
            String txt = String.format(StringDecryptor.decrypt(""),
                    threeDayCount);
            signTextView.setTextSize(13);
            signTextView.setText(Html.fromHtml(txt));
        }
        // Only days 1 and 2 are text points, labelled i + 1; day three is the separate image
        // below. Colour parsing errors are caught per point so the loop continues.
        for (int i = 0; i < threeDayPointIds.length; i++) {
            TextView point = findViewById(threeDayPointIds[i]);
            point.setText(String.valueOf(i + 1));
            try {
                if (threeDayCount >= (i + 1)) {
                    point.setBackgroundResource(R.mipmap.scenesdk_signin_3day_signin_icon);
                    point.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                } else {
                    point.setBackgroundResource(R.mipmap.scenesdk_signin_3day_no_signin_icon);
                    point.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Day three shows an opened red pack when the count is 3 and the unopened award otherwise.
        ImageView pointImage = findViewById(R.id.iv_sign_3day_point3);
        pointImage.setBackgroundResource(threeDayCount == 3 ? R.mipmap.scenesdk_open_5rmb_redpack : R.mipmap.scenesdk_signin_5yuan_award);

        // Scales between 0.9 and 1.2 around the view's centre every 300 ms, reversing without end,
        // so the image pulses while visible.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.2f, 0.9f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        // setAnimation attaches the animation rather than starting it; with no start time set it
        // begins on the view's next draw.
        pointImage.setAnimation(scaleAnimation);

    }

    @Override
    public void finish() {
        // Passing 0 and 0 right after finishing removes the exit transition.
        super.finish();
        // 关闭动画
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen closes only through its buttons, the close ad or the
        // finish calls below.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showJddAward(SignInJddDataEvent event) {
        if (event == null) {
            return;
        }
        // Code 2 carries the award data and code 3 shows a fixed toast; other codes are ignored.
        switch (event.getWhat()) {
            case 2: {
                SignInJddAwardBean data = event.getData();
                if (data == null) {
                    ToastUtils.showSingleToast(this, StringDecryptor.decrypt(""));
                    return;
                }
                int awardCount = data.getCoinCount();
                if (threeDayCount == 3) {
                    ToastUtils.showSingleToast(this, String.format(StringDecryptor.decrypt(""), awardCount));
                } else {
                    // Outside the third day the ticker shows base reward plus award, e.g. 100 + 50
                    // shows 150.
                    rewardTicker.setText(String.valueOf(signInData.getReward() + awardCount));
                }
                break;
            }
            case 3: {
                Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) {
            return;
        }
        // Code 1 is ignored in the three-day flow; otherwise it hides the dialog shown in the
        // double ad's onRewardFinish and doubles the ticker, e.g. 100 becomes 200. Code 2 only
        // hides that dialog.
        switch (event.getWhat()) {
            case 1: {
                if (isThreeDaySign()) {
                    return;
                }
                ((BaseActivity) context).hideDialog();
                rewardTicker.setText(String.valueOf(signInData.getReward() * 2));
                moreButton.setText(StringDecryptor.decrypt(""));
                break;
            }
            case 2: {
                ((BaseActivity) context).hideDialog();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        // Shows the close ad only when the event's isShow is 1 and the ad has loaded; the content
        // is hidden under it and the close listener finishes the activity. In every other case of
        // code 1 the activity finishes at once.
        if (event.getWhat() == 1) {
            if (event.getData().getIsShow() == 1
                    && closeAdLoaded && closeAd != null) {
                closeAd.show(this);
                contentLayout.setVisibility(View.INVISIBLE);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // On the third day the more button opens a deep link and finishes.
        if (v.getId() == R.id.sceneAdSd_more_btn) {
            if (threeDayCount == 3) {
                reportSignEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                // 签到满3次，点击跳转
                DeepLinkLauncher.launch(this, StringDecryptor.decrypt(""));
                finish();
            } else {
                // countdown is set only by initSignView, so in the three-day flow with counts 1 or
                // 2 it stays 0 and the button acts at once; in the seven-day flow clicks do
                // nothing for about three seconds.
                if (countdown <= 0) {
                    if (closeAdLoaded) {
                        // The activity stays open here; the shown code closes it from
                        // showCloseAdEvent or from the close ad's onAdClosed.
                        SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
                    } else {
                        finish();
                    }
                    reportQzxStatistics(StringDecryptor.decrypt(""));
                    trackReward(StringDecryptor.decrypt(""));
                    // 三日签签到关键事件统计
                    reportSignEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
            }
        }
        // The double ad is shown only when it exists and has loaded, otherwise a no-ad toast
        // appears; tracking and the platform event are reported either way.
        if (v.getId() == R.id.sceneAdSd_double_btn) {
            trackReward(StringDecryptor.decrypt(""));
            StatisticsReporter.getInstance(this).reportAdPlatformEvent(signInData.getFromTitle(),
                    StringDecryptor.decrypt(""), "");
            if (doubleAdLoaded && doubleAd != null) {
                doubleAd.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // On reward completion the video ad's listener requests the three-times award; without a
        // loaded ad a toast is shown instead.
        if (v.getId() == R.id.sceneAdSd_video_ad_btn) {
            trackReward(StringDecryptor.decrypt(""));
            StatisticsReporter.getInstance(this).reportAdPlatformEvent(signInData.getFromTitle(),
                    StringDecryptor.decrypt(""), "");
            if (videoAdLoaded && videoAd != null) {
                videoAd.show(this);
            } else {
                ToastUtils.showSingleToast(this, StringDecryptor.decrypt(""));
            }
            // 三日签签到关键事件统计
            reportSignEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        // Same close path as the more button after its countdown, without the countdown gate or
        // the statistics calls.
        if (v.getId() == R.id.iv_dialog_close_btn) {
            if (closeAdLoaded) {
                SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
            } else {
                finish();
            }
            // 三日签签到关键事件统计
            reportSignEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        this.setContentView(R.layout.sceneadsdk_sign_in_dialog);
        doubleAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        rewardTicker = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), StringDecryptor.decrypt(""));
        rewardTicker.setTypeface(typeFace);
        titleImage = findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        videoAdButton = findViewById(R.id.sceneAdSd_video_ad_btn);
        videoAdButton.setOnClickListener(this);
        adLinearLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        // Registered before the bean is read, and unregistered in onDestroy; event handlers may
        // fire as soon as controllers post.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        // The JSON string extra takes precedence over the Serializable one; with neither, a toast
        // shows and signInData stays null, which leads to finish below.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            String configJson = intent.getStringExtra(CONFIG_STRING);
            signInData = JSON.parseObject(configJson, SignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInData = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
        }
        // Without a path extra a default SceneAdPath is used, so createAdRequest always has a
        // value to attach.
        Parcelable parcelable = intent.getParcelableExtra(StringDecryptor.decrypt(""));
        if (null != parcelable) {
            adPath = (SceneAdPath) parcelable;
        } else {
            adPath = new SceneAdPath();
        }

        try {
            // A null bean or a non-numeric count throws here and is swallowed, leaving
            // threeDayCount at 0 and the seven-day flow chosen.
            threeDayCount = Integer.valueOf(signInData.getSign3WithCount());
        } catch (Exception ignore) {
        }

        if (signInData != null) {
            // The first setText, with false, gets a value from a format built using the score's
            // digit count, e.g. 3 for 250; the second call then sets the real score.
            String formatScore = String.valueOf(signInData.getReward());
            String formatPlaceHolder = StringDecryptor.decrypt("") + formatScore.length() + StringDecryptor.decrypt("");
            rewardTicker.setText(String.format(formatPlaceHolder, 0), false);
            rewardTicker.setText(formatScore);

            TextView rewardUnitView = findViewById(R.id.general_winning_unit1);
            if (null != signInData.getRewardUnit()) {
                rewardUnitView.setText(signInData.getRewardUnit());
            } else {
                RewardUnitHelper.applyRewardUnit(rewardUnitView);
            }

            // Exactly one layout is filled; the other stays in its layout-defined state.
            if (isThreeDaySign()) {
                showThreeDaySignView();
            } else {
                initSignView();
            }
            // Moves the shine image from one parent height above to one below over 1.2 s;
            // setFillAfter keeps it at the end position.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f
            );
            animation.setDuration(1200);
            animation.setFillAfter(true);
            animImage.startAnimation(animation);
            if (!TextUtils.isEmpty(signInData.getWindowName())) {
                StatisticsReporter.getInstance(getApplicationContext()).reportSimpleEvent(signInData.getWindowName());
            }
        } else {
            this.finish();
        }


        // The double ad is loaded only once, only in the seven-day flow and only when the bean
        // allows doubling.
        if (!isThreeDaySign() && null == doubleAd && signInData != null && signInData.showDouble()) {
            doubleAd = new AdWorker(this, createAdRequest(doubleAdPosId), null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdLoaded = true;
                    // Passing 1 makes the double button visible once the ad is ready.
                    updateDoubleButton(SignInDialog.this, 1);
                }

                @Override
                public void onRewardFinish() {
                    // Hides the button, shows a waiting dialog and asks the controller to double;
                    // handleEvent is the shown handler that hides that dialog again.
                    updateDoubleButton(SignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    SignInDialogController.getIns(context).postDouble();
                }
            });
            doubleAd.load();
        }

        // The banner shows itself as soon as it loads and reveals its animated background; any
        // failure or close hides the ad row.
        if (null == bannerAd) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAd = new AdWorker(this, createAdRequest(bannerAdPosId), params, new AdEventListener() {
                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdLoaded() {
                    // Guards against a load callback arriving after onDestroy has set bannerAd to
                    // null.
                    if (bannerAd != null) {
                        bannerAd.show(SignInDialog.this);
                        openFlowAdAnimation();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    setAdLayoutVisible(SignInDialog.this, 0);
                }

                @Override
                public void onAdShowFailed() {
                    setAdLayoutVisible(SignInDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    trackReward(StringDecryptor.decrypt(""));
                }

                @Override
                public void onAdClosed() {
                    setAdLayoutVisible(SignInDialog.this, 0);
                }
            });
            bannerAd.load();
        }

        if (null == closeAd) {
            // Loaded up front so a later close can show it; its loaded flag decides whether
            // closing asks the controller or finishes directly.
            closeAd = new AdWorker(this, createAdRequest(closeAdPosId), null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    // Closing the close ad ends the activity.
                    finish();
                }
            });
            closeAd.load();
        }

        if (videoAd == null) {
            // Built in both flows; on reward finish it hides a view through HideViewTask and
            // requests the three-times award, which showJddAward handles.
            videoAd = new AdWorker(SignInDialog.this, createAdRequest(videoAdPosId), null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    videoAdLoaded = true;
                }

                @Override
                public void onRewardFinish() {
                    runOnUiThread(new HideViewTask(SignInDialog.this));
                    SignInDialogController.getIns(context).postJddSignInThreeTimesAward();
                }
            });
            videoAd.load();
        }
        reportQzxStatistics(StringDecryptor.decrypt(""));
    }

    @Override
    protected void onDestroy() {
        // Each worker still held is destroyed and nulled so late callbacks see null.
        super.onDestroy();
        if (null != doubleAd) {
            doubleAd.destroy();
            doubleAd = null;
        }
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (null != videoAd) {
            videoAd.destroy();
            videoAd = null;
        }
        if (null != timer) {
            // Cancelling stops further ticks from posting CountdownTask after the activity is
            // gone.
            timer.cancel();
            timer = null;
        }
        // Pairs with the register in onCreate so this destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from the banner's onAdLoaded to reveal and animate the background behind the banner.
     */
    public void openFlowAdAnimation() {
        View ad_bg_view = (View) findViewById(R.id.sceneAdSd_ad_bg);
        ad_bg_view.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        ad_bg_view.startAnimation(anim);
    }

    //定时关闭领取奖励用的变量
    Timer timer;
    /**
     * Created in initSignView; only the seven-day flow has a timer and handler.
     */
    Handler handler;
    /**
     * Decremented on the Timer thread and read in onClick; the more button acts once it is 0 or
     * below.
     */
    int countdown = 0;
}
