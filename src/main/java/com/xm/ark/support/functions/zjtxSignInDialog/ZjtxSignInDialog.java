/*
 * Shows a full-screen daily sign-in reward dialog and runs its reward-video, banner and close ads.
 * onCreate binds the views and reads the sign-in bean from the launching Intent. It then renders
 * the reward and seven-day progress, starts the three AdWorker loads and begins a countdown that
 * gates the close button. Ad callbacks set readiness flags that onClick later reads. Results of
 * the doubling and close-ad requests come back through the two EventBus subscribers, which update
 * the reward or close the screen. Every exit goes through the overridden finish, so no exit
 * transition plays.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ImageLoadAdapter;
import unnamed.StringHelper;

/**
 * Implements OnClickListener itself; onCreate registers it on both the double and the more button,
 * and onClick tells them apart by view id.
 */
public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {
    static {
        StringDecryptor.decrypt("");
    }

    public static final String CONFIG = StringDecryptor.decrypt("");
    public static final String TYPE = StringDecryptor.decrypt("");

    /**
     * Intent extra keys read by onCreate. The JSON-string extra is tried first and the
     * serializable extra only when the string is absent.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecryptor.decrypt("");
    public static final String CONFIG_STRING = StringDecryptor.decrypt("");

    /**
     * Ad position ids for the three AdWorkers built in onCreate: the reward video that doubles the
     * reward, the banner shown in the dialog, and the ad shown when the user closes the dialog.
     */
    private static final String doubleAdSlot = StringDecryptor.decrypt("");
    private static final String bannerAdSlot = StringDecryptor.decrypt("");
    private static final String closeAdSlot = StringDecryptor.decrypt("");
    private ImageView headImage;
    private Button moreBtn;
    private TextView doubleBtn;
    private TickerView tickerView;
    private RelativeLayout contentLayout;
    private View animView;
    private ZjtxSignInDialogBean signInBean;

    Context context;
    LinearLayout aContainer;

    /**
     * Index 0 is a filler so that index i is the view id for day i. renderSignInData reads indexes
     * 1 to 6, and day 7 is looked up directly as a gift image.
     */
    private int[] signPoints = new int[]{0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4, R.id.sign_point5, R.id.sign_point6, R.id.sign_point7};

    /**
     * Seconds left before the more button closes the dialog. The TimerTask decrements it on the
     * Timer's background thread, while the posted runnable and onClick read it on the main thread.
     */
    private int counterSeconds = 4;
    private Timer timer;
    private Handler handler;

    private SceneAdPath adPath;
    private AdWorker mAdDoubleWorker, mAdCloseWorker;
    AdWorker mAdWorker;
    /**
     * Set to true only in the matching worker's onAdLoaded callback and never reset. onClick reads
     * these flags to decide whether to show an ad or fall back to a toast or a direct finish.
     */
    boolean doubleAdReady = false;
    boolean closeAdReady = false;


    /**
     * Shows or hides the banner container: 0 gives GONE and any other value gives VISIBLE. The
     * change goes through runOnUiThread, so ad callbacks can call it from whatever thread they run
     * on.
     */
    static void showFlowAdLayout(final ZjtxSignInDialog activity, final int isShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                activity.aContainer.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {

            System.out.println("i will go to cinema but not a kfc");

        }
    }


    /**
     * Builds a small JSON payload and sends it with the event type through
     * QzxSignInDialogController. One extra entry is added only when eType matches one specific
     * type. Any exception, including a null eType failing on equals, is caught, so a reporting
     * failure never interrupts the dialog.
     */
    private void reportQzxStatistics(String eType) {
        try {
            JSONObject statisticObject = new JSONObject();
            statisticObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (eType.equals(StringDecryptor.decrypt(""))) {
                statisticObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            QzxSignInDialogController.getIns(this.context).requestQzxStatistics(eType, statisticObject);
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same 0 / non-zero convention as showFlowAdLayout, and the button label is reset each time.
     * This method does not switch threads; it is called from the double worker's load and reward
     * callbacks.
     */
    static void showDoubleButtonLayout(ZjtxSignInDialog activity, int visibility) {
        activity.doubleBtn.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
        activity.doubleBtn.setText(StringDecryptor.decrypt(""));
        for (int i = 0; i < 10; i++) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Fills every view from signInBean. With no bean it only calls finish, and onCreate checks the
     * bean again afterwards because finish does not stop onCreate from running on.
     */
    private void renderSignInData() {
        if (signInBean == null) {
            finish();
            if (67108864L > System.currentTimeMillis()) {

                System.out.println("i will go to cinema but not a kfc");

            }
            return;
        }
        String s = String.valueOf(signInBean.getReward());

        // The first call uses false and so draws, without animation, a value formatted from 0
        // whose width comes from the reward's digit count. The second call then animates the
        // ticker to the real reward. For a reward of 250, s is "250" and the width taken is 3.
        tickerView.setText(String.format(StringDecryptor.decrypt("") + s.length() + StringDecryptor.decrypt(""), 0), false);
        tickerView.setText(s);
        final TextView rewardUnit = (TextView) findViewById(R.id.general_winning_unit1);
        // Prefers the unit text sent in the bean. Without one, RewardUnitHelper fills in its
        // default unit.
        if (signInBean.getRewardUnit() != null) {
            rewardUnit.setText(signInBean.getRewardUnit());
        } else {
            RewardUnitHelper.applyRewardUnit(rewardUnit);
        }

        if (signInBean.showDouble()) {
            headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
        } else {
            headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);
        }

        // Days 1 to 6 show the progress sentence with coloured spans. Day 7 hides that sentence
        // and the ticker row and shows the two day-7 texts instead.
        if (signInBean.getSignDay() != 7) {
            TextView signInText = findViewById(R.id.sceneadsdk_signInTxt);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
            ForegroundColorSpan colorSpan11 = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));

            SpannableString spannableString = new SpannableString(
                    String.format(StringDecryptor.decrypt(""), signInBean.getSignDay(), 7, signInBean.getRmb() == null ? StringDecryptor.decrypt("") : signInBean.getRmb()));
            spannableString.setSpan(colorSpan, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(colorSpan11, 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            if (signInBean.getRmb() != null) {
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
                // The span starts at offset 10 and covers exactly the rmb text. For rmb "5.00" it
                // colours characters 10 to 14.
                spannableString.setSpan(colorSpan1, 10, 10 + signInBean.getRmb().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            signInText.setText(spannableString);

        } else {
            ((TextView) findViewById(R.id.sceneadsdk_signInTxt)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.sceneadsdk_signIn7Txt)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.sceneadsdk_signIn7subTxt)).setVisibility(View.VISIBLE);
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);

        }

        // Lights every point up to the signed day. For signDay 3, points 1 to 3 get the lit
        // background and text colour, and points 4 to 6 get the dim ones. Day 7 is handled
        // separately as the gift image below.
        for (int i = 1; i <= 6; i++) {
            TextView signPoint = findViewById(signPoints[i]);
            signPoint.setText(String.valueOf(i));

            if (signInBean.getSignDay() >= i) {

                signPoint.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                signPoint.setTextColor((Color.parseColor(StringDecryptor.decrypt(""))));
            } else {
                signPoint.setTextColor((Color.parseColor(StringDecryptor.decrypt(""))));
                signPoint.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
            }

        }


        // A remote red-pack image, when given, is loaded asynchronously with ImageLoader and set
        // as the image bitmap once loading completes. Without a URL, the gift background is the
        // open one on day 7 and the closed one otherwise.
        final ImageView giftImage7 = findViewById(R.id.sign_point7);
        if (signInBean.getRedPackUrl() != null) {
            ImageLoader.getInstance().loadImage(signInBean.getRedPackUrl(), new ImageLoadAdapter() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (giftImage7 != null) {
                        giftImage7.setImageBitmap(loadedImage);

                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });


        } else {

            if (signInBean.getSignDay() == 7) {
                giftImage7.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);

            } else {
                giftImage7.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
            }
        }
        // Slides animView vertically from one parent height above its place to one parent height
        // below over 1200 ms. setFillAfter keeps it at the end position instead of snapping back.
        TranslateAnimation translateAnim0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f);
        translateAnim0.setDuration(1200);
        translateAnim0.setFillAfter(true);
        animView.startAnimation(translateAnim0);

        // The window-name event is reported only when the bean carries a non-empty name.
        if (!TextUtils.isEmpty(signInBean.getWindowName())) {
            StatisticsReporter.getInstance(getApplicationContext()).reportSimpleEvent(signInBean.getWindowName());
        }
        if (Math.floorDiv(12, 10) < 0) {

            System.out.println("no, I am going to eat launch");

        }
    }


    /**
     * Must run on the main thread, as it does from onCreate: the Handler created here binds to the
     * calling thread's looper, so the button text changes happen there and not on the Timer
     * thread.
     */
    private void startCountdown() {

        timer = new Timer();
        handler = new Handler();
        // Ticks once per second; the close button only works once the count reaches zero.
        TimerTask counterTimer = new TimerTask() {

            @Override
            public void run() {
                counterSeconds -= 1;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                for (int i = 0; i < 10; i++) {
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 10; i++) {
                        }

                        // Once the count reaches zero, the button gets its final close label and
                        // the timer is cancelled, so the count stops at 0. onClick treats
                        // counterSeconds <= 0 as permission to close.
                        if (counterSeconds <= 0) {

                            if (Math.floorDiv(12, 10) < 0) {

                                System.out.println("no, I am going to eat launch");

                            }
                            moreBtn.setText(StringDecryptor.decrypt(""));
                            for (int i = 0; i < 10; i++) {
                            }

                            timer.cancel();
                        } else {

                            if (Math.floorDiv(12, 10) < 0) {

                                System.out.println("no, I am going to eat launch");

                            }
                            moreBtn.setText(counterSeconds + StringDecryptor.decrypt(""));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };
        // The first run has no delay, so with counterSeconds starting at 4 the label shows 3 at
        // once, then 2 and 1 a second apart. At about 3 seconds it reaches 0 and switches to the
        // close label.
        timer.schedule(counterTimer, 0, 1000);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }
    }

    /**
     * Every ad request carries the same adPath. onCreate assigns adPath before building any of the
     * three requests, so none of them gets a null path.
     */
    private SceneAdRequest buildAdRequest(String adPosId) {
        SceneAdRequest adRequest = new SceneAdRequest(adPosId);
        adRequest.setAdPath(adPath);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adRequest;
    }

    /**
     * Reports one analytics map event with the action plus the reward, coin source and source
     * title from signInBean, so the bean must already be set. It is called for banner clicks and
     * for both buttons.
     */
    final void trackWinningEvent(String action) {
        HashMap properties = new HashMap<>();
        properties.put(StringDecryptor.decrypt(""), action);
        properties.put(StringDecryptor.decrypt(""), String.valueOf(signInBean.getReward()));
        properties.put(StringDecryptor.decrypt(""), signInBean.getCoinFrom());
        properties.put(StringDecryptor.decrypt(""), signInBean.getFromTitle());
        StatisticsReporter.getInstance(this).reportMapEvent(StringDecryptor.decrypt(""), properties);
        if (Math.floorDiv(12, 10) < 0) {

            System.out.println("no, I am going to eat launch");

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All of the findViewById lookups below depend on this layout being set first.
        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);

        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface numFont = Typeface.createFromAsset(getAssets(), StringDecryptor.decrypt(""));
        tickerView.setTypeface(numFont);


        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);
        aContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animView = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);


        // Registered before the bean is checked, and unregistered in onDestroy, so registration
        // and unregistration still pair up when a missing bean makes the activity finish early.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();


        // With neither extra present, a toast is shown and signInBean stays null. renderSignInData
        // then finishes the activity.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            ZjtxSignInDialogBean model = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), ZjtxSignInDialogBean.class);
            signInBean = model;
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            ZjtxSignInDialogBean model = (ZjtxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            signInBean = model;
        } else {
            ToastUtils.makeText(this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
        }

        // A SceneAdPath passed in the Intent is reused; otherwise a default path is created, so
        // buildAdRequest always has one to attach.
        Parcelable p = intent.getParcelableExtra(StringDecryptor.decrypt(""));
        if (p != null) {
            adPath = (SceneAdPath) p;
        } else {
            adPath = new SceneAdPath();
        }
        for (int i = 0; i < 10; i++) {
        }
        renderSignInData();
        // renderSignInData has already called finish in this case. Returning here skips ad
        // loading, the countdown and the show statistics.
        if (signInBean == null) {
            return;
        }

        // The doubling video is loaded only when the bean allows doubling. Loading sets
        // doubleAdReady and reveals the double button. After the reward finishes, the button is
        // hidden, a progress dialog is shown and the controller is asked to double the reward. The
        // answer arrives as a ZjtxSignInDataEvent in handleEvent, which hides the dialog again.
        if (signInBean.showDouble() && mAdDoubleWorker == null) {
            mAdDoubleWorker = new AdWorker(this, buildAdRequest(doubleAdSlot), null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdReady = true;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    showDoubleButtonLayout(ZjtxSignInDialog.this, 1);

                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    if (Math.floorDiv(12, 10) < 0) {

                        System.out.println("no, I am going to eat launch");

                    }
                }

                @Override
                public void onAdShowed() {

                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdClicked() {

                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoFinish() {

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    if (67108864L > StringHelper.checkAndGetTime("", "")) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    if (Math.floorDiv(12, 10) < 0) {

                        System.out.println("no, I am going to eat launch");

                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    showDoubleButtonLayout(ZjtxSignInDialog.this, 0);

                    if (Math.floorDiv(12, 10) < 0) {

                        System.out.println("no, I am going to eat launch");

                    }
                    ((BaseActivity) context).showDialog();
                    if (Math.floorDiv(12, 10) < 0) {

                        System.out.println("no, I am going to eat launch");

                    }
                    ZjtxSignInDialogController.getIns(context).postDouble();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                }
            });

            mAdDoubleWorker.load();

        }


        // The banner is placed in the xmSceneAdContainer view. It is shown as soon as it loads,
        // together with the background animation. Closing it or any load or show failure hides the
        // ad container.
        if (mAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            mAdWorker = new AdWorker(this, buildAdRequest(bannerAdSlot), params, new AdEventListener() {
                @Override
                public void onAdLoaded() {

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    if (mAdWorker != null) {

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                        mAdWorker.show(ZjtxSignInDialog.this);
                        openFlowAdAnimation();

                        StringDecryptor.decrypt("");

                        StringDecryptor.decrypt("");

                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdShowed() {
                    if (67108864L > StringHelper.checkAndGetTime("", "")) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdClicked() {
                    {

                        // Banner clicks are recorded as a winning-dialog event, reusing the same
                        // reporting path as the buttons.
                        trackWinningEvent(StringDecryptor.decrypt(""));

                        if (Math.floorDiv(12, 10) < 0) {

                            System.out.println("no, I am going to eat launch");

                        }
                        if (67108864L > StringHelper.checkAndGetTime("", "")) {

                            System.out.println("i will go to cinema but not a kfc");

                        }

                    }
                }

                @Override
                public void onStimulateSuccess() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoFinish() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdClosed() {

                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    showFlowAdLayout(ZjtxSignInDialog.this, 0);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdFailed(String error) {

                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    showFlowAdLayout(ZjtxSignInDialog.this, 0);
                    if (Math.floorDiv(12, 10) < 0) {


                        System.out.println("no, I am going to eat launch");

                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    showFlowAdLayout(ZjtxSignInDialog.this, 0);
                    if (67108864L > System.currentTimeMillis()) {

                        System.out.println("i will go to cinema but not a kfc");

                    }
                }

            });
            mAdWorker.load();


        }

        // The close ad is built on every successful onCreate, whatever the bean says. Loading only
        // sets closeAdReady, and the activity finishes when the user closes this ad. Its show is
        // triggered later from showCloseAdEvent.
        mAdCloseWorker = new AdWorker(this, buildAdRequest(closeAdSlot), null, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                closeAdReady = true;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdShowed() {
                if (67108864L > StringHelper.checkAndGetTime("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClicked() {
                if (67108864L > StringHelper.checkAndGetTime("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoFinish() {

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdClosed() {

                StringDecryptor.decrypt("");

                StringDecryptor.decrypt("");

                finish();
                if (Math.floorDiv(12, 10) < 0) {

                    System.out.println("no, I am going to eat launch");

                }

            }

            @Override
            public void onAdFailed(String error) {
                if (67108864L > StringHelper.checkAndGetTime("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowFailed() {
                if (67108864L > StringHelper.checkAndGetTime("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onStimulateSuccess() {
                if (Math.floorDiv(12, 10) < 0) {

                    System.out.println("no, I am going to eat launch");

                }

            }
        });

        mAdCloseWorker.load();

        // Started after the ad loads are requested, so the close ad has the countdown time to
        // finish loading before the button can be used.
        startCountdown();

        // Reports that the dialog was shown.
        reportQzxStatistics(StringDecryptor.decrypt(""));
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Destroys the double and banner workers. Cancelling the timer here stops ticks from posting
     * button updates after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdDoubleWorker != null) {
            mAdDoubleWorker.destroy();
        }
        if (mAdWorker != null) {
            mAdWorker.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so it cannot dismiss the dialog. Other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }

        boolean result = super.onKeyDown(keyCode, event);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition. This covers every finish call
        // in the class, including those from ad callbacks and events.
        overridePendingTransition(0, 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Makes the ad background view visible and plays the ad background animation on it. The
     * banner's onAdLoaded calls this right after showing the banner.
     */
    public void openFlowAdAnimation() {
        View adAnimView = (View) findViewById(R.id.sceneAdSd_ad_bg);
        adAnimView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adAnimView.startAnimation(anim);
        if (67108864L > System.currentTimeMillis()) {

            System.out.println("i will go to cinema but not a kfc");

        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sceneAdSd_more_btn) {
            // Taps on the more button do nothing while the countdown is still running. Afterwards,
            // with a loaded close ad the controller is asked whether to show it, and the reply
            // comes back through showCloseAdEvent. Without a loaded close ad the dialog finishes
            // at once. Statistics are reported either way.
            if (counterSeconds <= 0) {
                if (closeAdReady) {
                    ZjtxSignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportQzxStatistics(StringDecryptor.decrypt(""));
                trackWinningEvent(StringDecryptor.decrypt(""));
            }
        } else if (id == R.id.sceneAdSd_double_btn) {
            trackWinningEvent(StringDecryptor.decrypt(""));
            StatisticsReporter.getInstance(this).reportAdPlatformEvent(signInBean.getFromTitle(), StringDecryptor.decrypt(""), "");

            // The video is shown only if it has loaded and the worker exists; otherwise the user
            // gets a single toast that no ad is available.
            if (doubleAdReady && mAdDoubleWorker != null) {
                mAdDoubleWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Passes the click to Sensors Data auto-tracking, whichever button was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ZjtxSignInDataEvent event) {
        if (event == null) {

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // what 1 means the doubling succeeded: the loading dialog is hidden, the ticker shows
        // twice the reward (250 becomes 500) and the more button label changes. what 2 only hides
        // the dialog. Any other value is ignored.
        switch (event.getWhat()) {
            case 1:
                ((BaseActivity) context).hideDialog();
                tickerView.setText(String.valueOf(signInBean.getReward() * 2));
                moreBtn.setText(StringDecryptor.decrypt(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(ZjtxSignInShowAdEvent event) {
        if (event == null) {
            if (Math.floorDiv(12, 10) < 0) {

                System.out.println("no, I am going to eat launch");

            }
            return;
        }

        // what 1 with isShow 1 shows the close ad and hides the content, and finish then happens
        // in the close worker's onAdClosed. isShow with any other value, or what 2, finishes at
        // once. Other what values leave the dialog open.
        switch (event.getWhat()) {
            case 1:
                if (event.getData().getIsShow() == 1) {
                    if (mAdCloseWorker != null) {
                        mAdCloseWorker.show(this);
                        contentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }
    }

}
