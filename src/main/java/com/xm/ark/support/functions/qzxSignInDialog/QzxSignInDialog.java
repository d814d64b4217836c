/*
 * Runs a sign-in reward dialog as an activity. onCreate reads a QzxSignInDialogBean and an
 * optional SceneAdPath from the launching Intent, fills one of three layouts (three-day sign, new
 * user, or regular sign) and starts three AdWorkers: a rewarded "double" ad, a banner and a close
 * ad, all tagged with the same adPath. Clicks are routed through onClick. When the double ad's
 * reward finishes, a doubling request is posted, and handleEvent, subscribed on EventBus, updates
 * the reward display from SignInDataEvent. A timer keeps the "more" button from closing the dialog
 * for the first seconds, and onDestroy releases the ad workers and timer and undoes the EventBus
 * registration made in onCreate.
 */
package com.xm.ark.support.functions.qzxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ImageLoadAdapter;

/**
 * Back presses are consumed in onKeyDown, so the dialog closes through finish() calls in click
 * handlers and ad callbacks.
 */
public class QzxSignInDialog extends BaseActivity implements View.OnClickListener{
    public static final String CONFIG = StringDecryptor.decrypt("");
    /**
     * Intent extra key under which the serialized QzxSignInDialogBean must be passed; onCreate
     * finishes immediately when it is absent.
     */
    public static final String CONFIG_JSON_OBJECT= StringDecryptor.decrypt("");
    public static final String CONFIG_STRING= StringDecryptor.decrypt("");
    /**
     * Position id for the rewarded ad whose reward triggers the doubling request.
     */
    private static final String doubleAdPosition = StringDecryptor.decrypt("");
    private QzxSignInDialogBean dialogBean;
    private SceneAdPath adPath;
    private TickerView tickerView;
    private LinearLayout adLinearLayout;
    /**
     * Position id for the banner ad rendered into the xmSceneAdContainer view.
     */
    private static final String bannerAdPosition=StringDecryptor.decrypt("");
    Context context;
    private TextView doubleBtn;
    private Button moreBtn;
    AdWorker bannerAdWorker;
    private AdWorker doubleAdWorker;
    private AdWorker closeAdWorker;
    /**
     * Set only in the close ad's onAdLoaded; onClick uses it to decide between showing that ad and
     * finishing directly.
     */
    boolean closeAdLoaded;
    private Timer countdownTimer;
    /**
     * Set only in the double ad's onAdLoaded; both the double button and the three-day button
     * check it before showing the ad.
     */
    boolean doubleAdLoaded;
    /**
     * The timer task runs once at once and then every second, decrementing before display: it
     * shows 3, 2, 1, then at 0 the final label, so the "more" button works after about three
     * seconds.
     */
    private int countdown = 4; // 初始倒计时为3秒
    private Handler handler;


    /**
     * Static so the anonymous ad listener can call it with the activity. A value of 0 hides both
     * the double button and the three-day sign button, and any other value shows them. The button
     * text is reset on each call.
     */
    static void updateDoubleButton(QzxSignInDialog qzxSignInDialog, int visible) {
        qzxSignInDialog.doubleBtn.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
        qzxSignInDialog.doubleBtn.setText(StringDecryptor.decrypt(""));
        qzxSignInDialog.findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Sends a statistics event only for three-day sign users or new users; regular users report
     * nothing. An empty buttonType is replaced by a default. Any exception, such as a
     * JSONException or a null dialogBean, is swallowed so reporting never interrupts the dialog.
     */
    private void reportSignInEvent(String event, String buttonType) {
        if (buttonType.isEmpty()){
            buttonType = StringDecryptor.decrypt("");
        }
        try {
            if (dialogBean.getHasSign3DayWithDay() != 0 || dialogBean.getIsNewUser()==1) {
                JSONObject extra = new JSONObject();
                // The three-day check comes first, so a new user who also has a three-day sign is
                // tagged with the three-day type.
                if (dialogBean.getHasSign3DayWithDay() != 0) {
                    extra.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }else if (dialogBean.getIsNewUser() == 1){
                    extra.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                }
                // The button type is attached only for one specific event name; all other events
                // carry just the type tag.
                if (event.equals(StringDecryptor.decrypt(""))){
                    extra.put(StringDecryptor.decrypt(""),buttonType);
                }
                QzxSignInDialogController.getIns(context).requestQzxStatistics(event,extra);
            }
        }catch (Exception e){
        }
    }

    /**
     * Posts to the UI thread so ad callbacks can call it on whichever thread they arrive. A value
     * of 0 sets the ad container to GONE, and any other value shows it.
     */
    final void setAdLayoutVisible(int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLinearLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
    /**
     * The decrement happens on the Timer's background thread. The Handler is created on the
     * calling thread (the main thread, from onCreate), so text updates run where views may be
     * touched.
     */
    private void startCountdown() {
        // 创建一个Timer和Handler实例
        countdownTimer = new Timer();
        handler = new Handler();

        // 创建一个任务，在每个间隔时执行
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // 递减倒计时
                countdown--;

                // 更新倒计时显示
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown <= 0) {
                            moreBtn.setText(StringDecryptor.decrypt(""));
                            // Cancelling here stops further ticks once the label is final;
                            // onDestroy also cancels in case the activity closes first.
                            countdownTimer.cancel();
                        } else {
                            moreBtn.setText(countdown + StringDecryptor.decrypt(""));
                        }
                    }
                });
            }
        };

        // 开始任务，立即执行并每隔1秒执行一次
        countdownTimer.schedule(task, 0, 1000);
    }
    /**
     * Every ad request built in onCreate goes through here, so all three ads share the adPath from
     * the Intent or the empty fallback.
     */
    private void setAdPath(SceneAdRequest adRequest) {
        adRequest.setAdPath(adPath);

    }

    /**
     * Builds a flat map of behavior, reward (as a string), coin source and title, and reports it
     * under one fixed event name. It reads dialogBean, so it is only reached after onCreate's null
     * check has passed.
     */
    final void reportRewardEvent(String behavior) {
        HashMap<String, String> data = new HashMap<>();
        data.put(StringDecryptor.decrypt(""), behavior);
        data.put(StringDecryptor.decrypt(""), String.valueOf(dialogBean.getReward()));
        data.put(StringDecryptor.decrypt(""), dialogBean.getCoinFrom());
        data.put(StringDecryptor.decrypt(""), dialogBean.getFromTitle());
        StatisticsReporter.getInstance(this).reportMapEvent(StringDecryptor.decrypt(""), data);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 after super.finish() removes the exit animation, so the dialog disappears
        // at once.
        overridePendingTransition(0, 0);
    }


    /**
     * Delivered on the main thread. onRewardFinish showed the loading dialog, and both handled
     * codes hide it; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1: {
                ((BaseActivity) context).hideDialog();
                // Three-day users get a toast with the doubled amount (reward 50 gives 100) plus
                // the unit, and the three-day button is hidden so doubling cannot be retried.
                // Others see the ticker switch to the doubled value.
                if (dialogBean.getHasSign3DayWithDay() != 0){//三日有礼
                    ToastUtils.makeText(context, String.format(StringDecryptor.decrypt(""), dialogBean.getReward() * 2, RewardUnitHelper.getRewardUnit2()), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }else {
                    tickerView.setText(String.valueOf(dialogBean.getReward()*2));
                    moreBtn.setText(StringDecryptor.decrypt(""));
                }
                break;
            }
            case 2: {
                ((BaseActivity) context).hideDialog();
                // For code 2 only the three-day layout reacts; the ticker keeps the original
                // reward.
                if (dialogBean.getHasSign3DayWithDay() != 0){
                    ToastUtils.makeText(context, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }

                break;
            }
        }
    }

    /**
     * Colors only the first regex match; null or empty input yields an empty span without
     * compiling the pattern.
     */
    public SpannableString highlightNumber(String str) {
        if (str == null || str.isEmpty()){
            return new SpannableString("");
        }
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""));
        Matcher matcher = pattern.matcher(str);

        SpannableString spannableString = new SpannableString(str);

        // 查找第一个匹配项并设置颜色
        if (matcher.find()) {
            String number = matcher.group();
            // The span position comes from the first occurrence of the matched text in str, not
            // from matcher.start().
            int start = str.indexOf(number);
            int end = start + number.length();
            // INCLUSIVE_INCLUSIVE means text inserted at either edge of the number would also take
            // the color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(""))), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks on "more" do nothing until the countdown reaches 0. Before that the button only
        // shows remaining seconds.
        if (v.getId() == R.id.sceneAdSd_more_btn){
            if (countdown<=0){
                reportSignInEvent(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                // finish() only requests closing, so dialogBean is still usable by the report that
                // follows.
                finish();
                reportRewardEvent(StringDecryptor.decrypt(""));
            }
        }
        else if(v.getId() == R.id.sceneAdSd_double_btn){
            reportRewardEvent(StringDecryptor.decrypt(""));
            StatisticsReporter.getInstance(this)
                    .reportAdPlatformEvent(dialogBean.getFromTitle(), StringDecryptor.decrypt(""), "");
            // The rewarded ad is shown only after onAdLoaded; otherwise the user gets a no-ad
            // toast and nothing else changes.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        else if(v.getId() == R.id.sceneAdSd_activity_btn){
            // Wraps the bean's jump URL, behind a fixed prefix, in a nested JSON launch
            // description for DeepLinkLauncher. Any failure, including a null bean field, is
            // swallowed, and the dialog still reports and closes below.
            try {
                String url = dialogBean.getJumpUrl();
                JSONObject jumpParams = new JSONObject();
                jumpParams.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
                JSONObject extra = new JSONObject();
                extra.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                extra.put(StringDecryptor.decrypt(""), jumpParams);
                DeepLinkLauncher.launch(context, extra.toString());
            }catch (Exception e){

            }
            reportSignInEvent(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            finish();

        }
        else if (v.getId() == R.id.sceneAdSd_activity_3daySignBtn) {
            // Same show-or-toast rule as the double button, but the sign event is reported even
            // when no ad was available.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
            reportSignInEvent(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        }else if (v.getId() == R.id.sceneAdSdk_close){
            reportSignInEvent(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            // When the close ad is shown, its onAdClosed or onAdShowFailed callback finishes the
            // activity; without a loaded ad the dialog closes directly.
            if (closeAdLoaded && closeAdWorker!=null){
                closeAdWorker.show(this);
            }else {
                finish();
            }
        }
        // Runs for every click, whichever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzx_sign_in_dialog);
        doubleAdLoaded = false;
        // Kept so the anonymous ad listeners and handleEvent can reach the activity and cast it to
        // BaseActivity for showDialog and hideDialog.
        context = this;
        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecryptor.decrypt(""));
        tickerView.setTypeface(typeface);

        doubleBtn = (TextView) findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        moreBtn = (Button) findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);
        adLinearLayout = (LinearLayout) findViewById(R.id.sceneAdSdk_ad_linner_layout);
        RewardUnitHelper.applyRewardUnit((android.widget.TextView) findViewById(R.id.general_winning_unit1));


        // Registered before the bean check; even when the activity finishes early, onDestroy still
        // unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent.getSerializableExtra(CONFIG_JSON_OBJECT)!=null){
            dialogBean= (QzxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        }
        else {
            ToastUtils.makeText(this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
        }
        // Falls back to an empty SceneAdPath so setAdPath never passes null to an ad request.
        Parcelable adPathExtra = intent.getParcelableExtra(StringDecryptor.decrypt(""));
        if (adPathExtra != null) {
            adPath = (SceneAdPath) adPathExtra;
        } else {
            adPath = new SceneAdPath();
        }
        // A missing bean ends the activity before any view is filled or any ad is loaded; the
        // toast above has already told the user.
        if(dialogBean==null){
            finish();
            return;
        }
        final ImageView headImageView = (ImageView) findViewById(R.id.sceneadsdk_headImage);

        ImageLoader.getInstance().loadImage(dialogBean.getHeadImage(), new ImageLoadAdapter() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (headImageView != null) {
                    headImageView.setImageBitmap(loadedImage);
                }
            }
        });

        String text = String.valueOf(dialogBean.getReward());
        // Builds a format pattern around the reward's digit count (3 for a reward of 120), renders
        // 0 with it through the two-argument call, and then sets the real reward with the
        // one-argument call.
        tickerView.setText(String.format(StringDecryptor.decrypt("") + text.length() + StringDecryptor.decrypt(""), 0), false);
        tickerView.setText(text);
        // A nonzero three-day day count selects the three-day layout. Only there does the
        // three-day button get a click listener and the close button become visible.
        if(dialogBean.getHasSign3DayWithDay()!=0){//三日有礼
            findViewById(R.id.sceneAdSd_activity_3daySignBtn).setOnClickListener(this);
            findViewById(R.id.sceneadsdk_3daySign).setVisibility(View.VISIBLE);
            findViewById(R.id.sceneAdSdk_close).setVisibility(View.VISIBLE);
            TextView sign=findViewById(R.id.sceneadsdk_3daySign_sign);
            TextView title2=findViewById(R.id.sceneadsdk_3daySign_title);
            int highlightColor = Color.parseColor(StringDecryptor.decrypt(""));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
            String successfulReceiptDays=String.format(StringDecryptor.decrypt(""), dialogBean.getHasSign3DayWithDay());
            SpannableString spannableString = new SpannableString(successfulReceiptDays);

            // Colors exactly one character, at index 3, of the formatted days text. This needs the
            // formatted text to be at least four characters long.
            spannableString.setSpan(colorSpan, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sign.setText(spannableString);
            title2.setText(dialogBean.getSign3DayTitle());
            //设置领取图标
            ImageView rewardImage3DaySign = (ImageView) findViewById(R.id.sceneadsdk_reward_3daySignImage);
            String format3DayUrl = dialogBean.getSign3DayFormat();

            // The bean's format string is filled with the day count, so each day number yields its
            // own image URL.
            String url3DaySign = String.format(format3DayUrl, dialogBean.getHasSign3DayWithDay());

            ImageLoader.getInstance().loadImage(url3DaySign, new ImageLoadAdapter() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (rewardImage3DaySign != null) {
                        rewardImage3DaySign.setImageBitmap(loadedImage);
                    }
                }
            });
        }
        else {
            // Regular layout: it splits into the new-user view or the returning-user view with
            // title, tip text and red-pack tag.
            findViewById(R.id.sceneadsdk_30daySign).setVisibility(View.VISIBLE);
            if (dialogBean.getIsNewUser() == 1) {//新人福利
                    findViewById(R.id.sceneadsdk_oldUser).setVisibility(View.GONE);
                    findViewById(R.id.sceneadsdk_newUser).setVisibility(View.VISIBLE);
                    // The activity button gets its listener only here, so onClick's jump branch is
                    // reachable only for new users.
                    findViewById(R.id.sceneAdSd_activity_btn).setOnClickListener(this);
                    findViewById(R.id.sceneadsdk_newUserTag1).setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                    // setMargins takes raw pixels, so the top margin is 3 px regardless of screen
                    // density.
                    layoutParams.setMargins(0, 3, 0, 0);
                    linearLayout.setLayoutParams(layoutParams);
                    ((TextView) findViewById(R.id.sceneadsdk_newUser_rewardTitle)).setText(dialogBean.getRewardTitle());

                    final ImageView rewardImageView = (ImageView) findViewById(R.id.sceneadsdk_reward_image);

                    ImageLoader.getInstance().loadImage(dialogBean.getRewardImageUrl(), new ImageLoadAdapter() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (rewardImageView != null) {
                                rewardImageView.setImageBitmap(loadedImage);
                            }
                        }
                    });
                } else {
                    ((TextView) findViewById(R.id.sceneadsdk_signInTitle)).setText(dialogBean.getSignInTitle());
                    ((TextView) findViewById(R.id.sceneadsdk_tipText)).setText(highlightNumber(dialogBean.getTipText()));
                    TextView tagTextView = (TextView) findViewById(R.id.sceneadsdk_redPageNumber);
                    // A red-pack count of 0 hides the tag; any other count is shown after a fixed
                    // prefix.
                    if (dialogBean.getRedPackNumber() != 0) {
                        tagTextView.setText(StringDecryptor.decrypt("") + dialogBean.getRedPackNumber());
                        tagTextView.setVisibility(View.VISIBLE);
                    } else {
                        tagTextView.setVisibility(View.GONE);
                    }
                }

        }

        // The double ad is built only when the bean allows doubling. Until onAdLoaded fires, the
        // double and three-day buttons keep their layout visibility.
        if (dialogBean.isShowDouble() && doubleAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest((doubleAdPosition));
            setAdPath(adRequest);
            doubleAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
                @Override
                public void onAdFailed(String reason) {
                }

                @Override
                public void onAdLoaded() {
                    // Marks the ad as ready before revealing the buttons, so a click right after
                    // they appear finds the flag set.
                    doubleAdLoaded = true;
                    updateDoubleButton(QzxSignInDialog.this,1);
                }


                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowFailed() {

                }


                @Override
                public void onRewardFinish() {
                    // Hides both doubling buttons so the reward cannot be requested twice. It then
                    // shows the loading dialog that handleEvent hides.
                    updateDoubleButton(QzxSignInDialog.this,0);
                    ((BaseActivity) context).showDialog();
                    //发起翻倍
                    SignInDialogController.getIns(context).postDouble();
                }

                @Override
                public void onVideoFinish() {
                }
            });
            doubleAdWorker.load();
        }

        // The banner renders into the container passed through AdWorkerParams and is shown as soon
        // as it loads. Load failure, show failure and closing each hide the surrounding ad layout.
        if (bannerAdWorker == null) {
            AdWorkerParams incentiveVideoParams = new AdWorkerParams();
            incentiveVideoParams.setBannerContainer(findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest adRequest = new SceneAdRequest((bannerAdPosition));
            setAdPath(adRequest);
            bannerAdWorker = new AdWorker(this, adRequest, incentiveVideoParams, new AdEventListener() {
                @Override
                public void onAdFailed(String reason) {
                    setAdLayoutVisible(0);
                }

                @Override
                public void onAdLoaded() {
                    // The null check matters because the callback may fire after onDestroy has
                    // destroyed the worker.
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(QzxSignInDialog.this);
                    }
                }

                @Override
                public void onAdShowed() {

                }

                @Override
                public void onAdClicked() {
                    // Banner clicks are reported through the same reward statistics map as the
                    // buttons.
                    reportRewardEvent(StringDecryptor.decrypt(""));
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onAdClosed() {
                    setAdLayoutVisible(0);
                }

                @Override
                public void onAdShowFailed() {
                    setAdLayoutVisible(0);
                }

                @Override
                public void onStimulateSuccess() {


                }
            });
            // 加载广告
            bannerAdWorker.load();

        }
        if (closeAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest((StringDecryptor.decrypt("")));
            setAdPath(adRequest);
            // The close ad has no banner container. Both onAdShowFailed and onAdClosed end the
            // activity, so showing it is how the close button finishes.
            closeAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                }

                @Override
                public void onAdShowFailed() {
                    finish();
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
        // Loading starts here for the close ad, whose worker exists either way after the null
        // check above.
        closeAdWorker.load();

        highlightNumber("");
        // The countdown starts after all views and ads are set up, and the display event is
        // reported last.
        startCountdown();
        reportSignInEvent(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));

   }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each worker is destroyed only if it was created; the bean check in onCreate can return
        // before any of them exists.
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }

        if (closeAdWorker != null) {
            closeAdWorker.destroy();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot bypass the countdown or the close ad;
        // all other keys follow default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
