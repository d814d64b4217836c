/*
 * Reward popup activity configured by a GeneralWinningDialogBean from its intent. onCreate parses
 * the bean, lays out the views in refreshViews, then starts up to three ads: double reward, banner
 * and close page. Each ad has its own listener class, and these write back into this activity's
 * package-private fields, such as the loaded flags and countDown. onClick turns the close, more
 * and double buttons into finishing or showing an ad. Doubled amounts come back through
 * DoubleRewardListener or the EventBus subscribers, and onDestroy releases the timer, ads and
 * subscriptions.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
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
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {
    /**
     * Compared with the bean's title image value. A match shows the title view as laid out,
     * without loading any image.
     */
    private static final String titleImageSkipFlag = StringDecryptor.decrypt("");
    public static final String CONFIG = StringDecryptor.decrypt("");
    /**
     * Intent extra key for a Serializable bean. It is only read when the JSON extra is absent.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecryptor.decrypt("");
    /**
     * Intent extra key for the bean as JSON text, parsed with fastjson. It takes precedence over
     * the Serializable extra.
     */
    public static final String CONFIG_STRING = StringDecryptor.decrypt("");
    //双倍奖励标识
    public static final int DOUBLE_CODE = 10004;

    /**
     * Package-private because CloseCountdownTask swaps this text for closeImage.
     */
    TextView closeCountdownText;
    private RelativeLayout contentLayout;
    ImageView closeImage;

    private TextView doubleButtonText;
    private TextView doubleMultipleText;
    private TextView rewardTipText;
    private TextView tipsText;
    /**
     * Created lazily on the first jump-type-3 click, then reused.
     */
    private CommonRewardGiftView giftView;

    private Button moreButton;

    /**
     * 广告封装实体, 关闭页广告、banner广告、双倍广告
     */
    private AdWorker closeDialogAdWorker;
    /**
     * Package-private so BannerAdListener can show it once it has loaded.
     */
    AdWorker bannerAdWorker;
    private AdWorker doubleAdWorker;
    /**
     * Created by loadAfterDoubleAd while the double ad is showing, and shown by DoubleAdListener
     * when that ad closes.
     */
    AdWorker afterDoubleAdWorker;

    private LinearLayout adLayout;
    private SceneAdPath adPath;
    /**
     * Shows the reward amount. DoubleRewardListener and the event handlers overwrite it with the
     * doubled amount.
     */
    TickerView rewardTicker;
    private View winningAnimImage;
    private ImageView newUserTagImage;

    /**
     * Runs CloseCountdownTask. The task cancels it at zero, and onDestroy cancels it too.
     */
    Timer countDownTimer;

    /**
     * Seconds left before the close icon appears. It is written on the Timer thread and read on
     * the main thread.
     */
    int countDown = 3;
    GeneralWinningDialogBean dialogBean;
    /**
     * Gates jump type 3 of the more button. It is set from calculateOpenSimulateClick when the
     * close ad loads.
     */
    boolean simulateClickReady;

    /**
     * Set by the ad listeners on load. Clicks check these flags, so an ad that has not loaded
     * leads to finishing or a toast instead of a show call.
     */
    boolean doubleAdLoaded;
    boolean closeAdLoaded;

    /**
     * Created while the activity is constructed, so it posts to the main thread.
     * CloseCountdownTask relies on this to leave the Timer thread.
     */
    Handler uiHandler = new Handler();
    /**
     * The saved request is used after the reward video only when no third-party double JSON is
     * configured.
     */
    IGeneralDialogDoubleRequest doubleRequest;
    /**
     * The activity itself. The event handlers cast it back to BaseActivity to hide the progress
     * dialog.
     */
    Context dialogContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog);
        // Reset before any ad listener can set them.
        doubleAdLoaded = false;
        closeAdLoaded = false;
        this.dialogContext = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        rewardTicker = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), StringDecryptor.decrypt(""));
        rewardTicker.setTypeface(mTypeFace);
        closeCountdownText = findViewById(R.id.sceneAdSdk_count_down_close);
        closeImage = findViewById(R.id.sceneAdSdk_close);
        closeImage.setOnClickListener(this);
        countDownTimer = new Timer();
        newUserTagImage = findViewById(R.id.sceneAdSdk_newUser);
        doubleButtonText = findViewById(R.id.sceneAdSd_double_btn);
        doubleButtonText.setOnClickListener(this);
        doubleMultipleText = findViewById(R.id.sceneAdSd_num_anim);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        winningAnimImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipText = findViewById(R.id.tv_reward_tip);
        tipsText = findViewById(R.id.tv_tips);
        // Registered before the config is read. If the bean is missing the activity finishes, and
        // onDestroy still unregisters.
        EventBus.getDefault().register(this);
        // Any parse or cast failure is swallowed by the catch. If it happens before dialogBean is
        // set, the activity finishes just below; if it happens before the ad path is set, adPath
        // stays unset.
        try {
            Intent intent = getIntent();
            // The JSON extra wins over the Serializable one. With neither extra, a toast is shown
            // and dialogBean stays null.
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String jsonStr = intent.getStringExtra(CONFIG_STRING);
                dialogBean = JSON.parseObject(jsonStr, GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
            }
            // A missing ad path falls back to an empty SceneAdPath, so the ad requests still get a
            // path.
            Parcelable adPathData = intent.getParcelableExtra(StringDecryptor.decrypt(""));
            if (adPathData != null) {
                adPath = (SceneAdPath) adPathData;
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {
            // 配置参数解析异常时忽略
        }

        // Without a config there is nothing to show, so the activity closes before any view setup
        // or ad load.
        if (dialogBean == null) {
            finish();
            return;
        }

        // With no configured unit, both unit labels get RewardUnitHelper's default. Otherwise only
        // the first label takes the bean's unit.
        if (dialogBean.getRewardUnit() == null) {
            RewardUnitHelper.applyRewardUnit((TextView) findViewById(R.id.general_winning_unit1));
            RewardUnitHelper.applyRewardUnit((TextView) findViewById(R.id.general_winning_unit2));
        } else {
            ((TextView) findViewById(R.id.general_winning_unit1)).setText(dialogBean.getRewardUnit());
        }

        // Tips are rendered as HTML and are only shown when non-empty.
        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(Html.fromHtml(dialogBean.getTips()));
        }

        refreshViews();

        // Double-reward ad, loaded only when isShowDoubleBtn is 1. The button itself appears
        // later, once DoubleAdListener reports the load.
        if (dialogBean != null && dialogBean.getIsShowDoubleBtn() == 1 && doubleAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getPosition());
            applyAdPath(adRequest);
            doubleAdWorker = new AdWorker(this, adRequest, null, new DoubleAdListener(this));
            doubleAdWorker.load();
        }
        // Banner ad, loaded when isShowAd is 1 and rendered into the xmSceneAdContainer group
        // passed through AdWorkerParams.
        if (dialogBean != null && dialogBean.getIsShowAd() == 1 && bannerAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getFlowPosition());
            applyAdPath(adRequest);
            bannerAdWorker = new AdWorker(this, adRequest, params, new BannerAdListener(this));
            bannerAdWorker.load();
        }
        // Close-page ad, loaded whenever a close position is configured. The close and more
        // buttons and SignInShowAdEvent show it instead of finishing.
        if (dialogBean != null && dialogBean.getCloseDialogPosition() != null) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
            applyAdPath(adRequest);
            closeDialogAdWorker = new AdWorker(this, adRequest, null, new CloseDialogAdListener(this));
            closeDialogAdWorker.load();
        }

        // A positive delay hides the more button and reveals it later through showMoreBtnTask.
        // onDestroy removes the pending task.
        long delayTime = dialogBean.getDelayDisplayMoreBtnTime();
        if (delayTime > 0) {
            ViewUtils.hide(moreButton);
            ThreadUtils.runInUIThreadDelayed(showMoreBtnTask, delayTime);
        }

        // Read last, after all ads have started. DoubleAdListener only consults it once the reward
        // video finishes.
        doubleRequest = DoubleRequestSaver.peek();
    }

    /**
     * Each ad request built in this class passes through here, so all of them carry the same path
     * taken from the intent.
     */
    private void applyAdPath(SceneAdRequest adRequest) {
        adRequest.setAdPath(adPath);
    }

    /**
     * Kept in a field so onDestroy can remove this same instance from the UI thread queue.
     */
    private Runnable showMoreBtnTask = new Runnable() {
        @Override
        public void run() {
            ViewUtils.show(moreButton);
        }
    };

    /**
     * Applies the bean to the views: close mode, new-user tag, tip texts, header, title image,
     * more button, ticker, ad area and entry animation, then reports a show event. It needs the
     * views found in onCreate.
     */
    private void refreshViews() {

        if (dialogBean == null) {
            finish();
            return;
        }

        // closeType -1 hides both close controls and 0 shows the icon at once. Type 1 shows a
        // countdown text that CloseCountdownTask later replaces with the icon.
        int closeType = dialogBean.getCloseType();
        if (closeType == -1) {
            closeCountdownText.setVisibility(View.GONE);
            closeImage.setVisibility(View.GONE);
        }
        if (closeType == 0) {
            closeCountdownText.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
        } else if (closeType == 1) {
            closeCountdownText.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
            closeCountdownText.setText(String.format(StringDecryptor.decrypt(""), countDown));
            CloseCountdownTask task = new CloseCountdownTask(this);
            // The first tick comes after 1000 ms, then one every 1000 ms. With countDown 3, the
            // icon appears about three seconds in.
            countDownTimer.schedule(task, 1000, 1000);
        }

        int newUser = dialogBean.getNewUser();
        if (newUser == 0) {
            newUserTagImage.setVisibility(View.GONE);
        } else if (newUser == 1) {
            newUserTagImage.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
            newUserTagImage.setVisibility(View.VISIBLE);
            // 产品 id 在 14000~14499 之间时展示隐私政策入口
            boolean showPrivacy;
            try {
                // A product id that is not a number hides the privacy entry instead of failing.
                // For example, 14200 shows it and 15000 does not.
                int prdid = Integer.valueOf(AdSdkLauncher.getPrdid());
                showPrivacy = 14000 <= prdid && prdid <= 14499;
            } catch (NumberFormatException e) {
                showPrivacy = false;
            }
            if (showPrivacy) {
                TextView privacyLink = findViewById(R.id.user_private);
                privacyLink.setVisibility(View.VISIBLE);
                privacyLink.setText(
                        Html.fromHtml(StringDecryptor.decrypt("")));
                privacyLink.setOnClickListener(new PrivacyLinkClickListener(this));
            }
        }

        String toast = dialogBean.getShowTip();
        TextView showTipText = findViewById(R.id.sceneadsdk_show_tip);
        if (toast != null && !toast.isEmpty()) {
            showTipText.setText(toast);
            showTipText.setVisibility(View.VISIBLE);
        } else {
            showTipText.setVisibility(View.GONE);
        }

        // Hiding the head image also zeroes the margins of the background view and the top spacer,
        // so the content moves up into the freed space.
        int hideHeadImage = dialogBean.getHasHideHeadImage();
        if (hideHeadImage == 1) {
            View bgView = findViewById(R.id.bg_view);
            bgView.setVisibility(View.GONE);
            AdaptationImageView mImgBigBg = findViewById(R.id.bg_view);
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mImgBigBg.getLayoutParams();
            mLayoutParams.setMargins(0, 0, 0, 0);
            mImgBigBg.setLayoutParams(mLayoutParams);
            View headerImage = findViewById(R.id.sceneadsdk_headImage);
            headerImage.setVisibility(View.GONE);
            LinearLayout topSpace = findViewById(R.id.sceneadsdk_top_space);
            ViewGroup.MarginLayoutParams mLayoutParams1 = (ViewGroup.MarginLayoutParams) topSpace.getLayoutParams();
            mLayoutParams1.setMargins(0, 0, 0, 0);
            topSpace.setLayoutParams(mLayoutParams1);
        }

        // Null hides the title image, and the skip flag shows the view as laid out. Any other
        // value is treated as a URL and loaded asynchronously.
        String imgUrl = dialogBean.getHasShowTitleImage();
        ImageView titleImage = findViewById(R.id.sceneadsdk_title_image);
        if (imgUrl == null) {
            titleImage.setVisibility(View.GONE);
        } else if (imgUrl.equals(titleImageSkipFlag)) {
            titleImage.setVisibility(View.VISIBLE);
        } else {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(imgUrl, new TitleImageLoadingListener(this, titleImage));
        }

        int showMoreBtn = dialogBean.getIsShowMoreBtn();
        String moreBtnText = dialogBean.getMoreBtnText();
        // A missing or empty label falls back to a default decrypted text.
        if (showMoreBtn == 1) {
            moreButton.setText(moreBtnText == null || moreBtnText.isEmpty() ? StringDecryptor.decrypt("") : moreBtnText);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }

        // The ticker is first set, without animation, to a zero string built from the value's
        // length, then to the real value, so it rolls up from zeros. The third-party before-text
        // replaces the numeric reward when present.
        if (dialogBean.getThirdPartyDoubleBefore() != null && dialogBean.getThirdPartyDoubleBefore() != null) {
            rewardTicker.setText(String.format(StringDecryptor.decrypt("") + dialogBean.getThirdPartyDoubleBefore().length() + StringDecryptor.decrypt(""), 0), false);
            rewardTicker.setText(dialogBean.getThirdPartyDoubleBefore());
        } else {
            String reward = String.valueOf(dialogBean.getReward());
            rewardTicker.setText(String.format(StringDecryptor.decrypt("") + reward.length() + StringDecryptor.decrypt(""), 0), false);
            rewardTicker.setText(reward);
        }

        if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
            findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
            findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
            rewardTipText.setVisibility(View.VISIBLE);
            rewardTipText.setText(dialogBean.getRewardTip());
        }
        // An isShowAd value of 0 hides the ad area. BannerAdListener hides it again if the ad
        // later fails or closes.
        setAdLayoutVisible(dialogBean.getIsShowAd());
        // A reward of -1 hides the whole ticker row.
        if (dialogBean.getReward() == -1) {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
        }
        if (winningAnimImage != null) {
            // Slides the image from one parent height above to one parent height below over 1200
            // ms. setFillAfter keeps it at the end position.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 1);
            animation.setDuration(1200);
            animation.setFillAfter(true);
            winningAnimImage.startAnimation(animation);
        }

        // Only reported when a window name is configured.
        if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
            StatisticsReporter.getInstance(getApplicationContext())
                    .reportSimpleEvent(dialogBean.getWindowName());
        }

    }

    /**
     * Goes through runOnUiThread so callers on any thread can use it, and runs at once when
     * already on the main thread. 0 hides the ad layout; any other value shows it.
     */
    final void setAdLayoutVisible(int visible) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Called when the double ad starts showing, so the follow-up ad has time to load before
     * DoubleAdListener shows it on close. It is skipped when no after-double position is
     * configured.
     */
    static void loadAfterDoubleAd(GeneralWinningDialog dialog) {
        if (dialog.dialogBean != null && !TextUtils.isEmpty(dialog.dialogBean.getAdPositionAfterDouble())) {
            SceneAdRequest adRequest = new SceneAdRequest(dialog.dialogBean.getAdPositionAfterDouble());
            dialog.applyAdPath(adRequest);
            dialog.afterDoubleAdWorker = new AdWorker(dialog, adRequest);
            dialog.afterDoubleAdWorker.load();
        }
    }

    /**
     * showState 0 hides the button and the multiple tag, and any other value shows them. The tag
     * text comes from the bean's multiple, and its animation restarts on every call, even when
     * hiding.
     */
    static void updateDoubleButton(GeneralWinningDialog dialog, int showState) {
        dialog.doubleButtonText.setVisibility(showState == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleButtonText.setText(StringDecryptor.decrypt(""));
        dialog.doubleMultipleText.setVisibility(showState == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleMultipleText.setText(String.format(StringDecryptor.decrypt(""), dialog.dialogBean.getMultiple()));
        Animation animation = AnimationUtils.loadAnimation(dialog, R.anim.sceneadsdk_double_btn_tag_anim);
        dialog.doubleMultipleText.startAnimation(animation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close-page ad is shown only when one is configured and has loaded. The content is
        // hidden behind it, and finishing then happens in CloseDialogAdListener.onAdClosed. The
        // deep link and tracking event run in both cases.
        if (v.getId() == R.id.sceneAdSdk_close) {
            if (dialogBean.getCloseDialogPosition() == null || !closeAdLoaded) {
                finish();
            } else {
                closeDialogAdWorker.show(this);
                contentLayout.setVisibility(View.INVISIBLE);
            }
            DeepLinkLauncher.launch(this, StringDecryptor.decrypt(
                    "")
            );
            trackEvent(StringDecryptor.decrypt(""));
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // More button by jump type. -1 reports and finishes; 1 shows the close ad if it has
            // loaded, with an optional toast; 0 hands off to WechatTaskController and finishes; 2
            // just finishes; 3 plays the gift animation before the close ad; 4 reports, launches a
            // deep link and finishes. Any other value does nothing.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                String moreBtnText = dialogBean.getMoreBtnText();
                StatisticsReporter.getInstance(this)
                        .reportAdPlatformEvent(dialogBean.getFromTitle(), StringDecryptor.decrypt("") + moreBtnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                if (dialogBean.getCloseDialogPosition() == null || !closeAdLoaded || closeDialogAdWorker == null) {
                    finish();
                } else {
                    closeDialogAdWorker.show(this);
                    final String closeTip = dialogBean.getCloseAdTip();
                    if (!TextUtils.isEmpty(closeTip)) {
                        ToastUtils.showSingleToast(this, closeTip);
                    }
                }
                trackEvent(StringDecryptor.decrypt(""));
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                String moreBtnText = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext())
                        .getAndExecWxTask(StringDecryptor.decrypt(""));
                trackEvent(StringDecryptor.decrypt(""));
                StatisticsReporter.getInstance(this)
                        .reportAdPlatformEvent(dialogBean.getFromTitle(), StringDecryptor.decrypt("") + moreBtnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 3) {
                // The gift view is added to the decor view once and reused on later clicks. The
                // close ad is shown from the animation's completion callback, so the worker is
                // checked again at that point.
                if (simulateClickReady && closeAdLoaded && closeDialogAdWorker != null) {
                    if (giftView == null) {
                        giftView = new CommonRewardGiftView(this);
                        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
                        rootView.addView(giftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    giftView.openGiftAnimation(() -> {
                        if (closeDialogAdWorker != null) {
                            closeDialogAdWorker.show(GeneralWinningDialog.this);
                        }
                    });
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                String moreBtnText = dialogBean.getMoreBtnText();
                StatisticsReporter.getInstance(this)
                        .reportAdPlatformEvent(dialogBean.getFromTitle(), StringDecryptor.decrypt("") + moreBtnText, "");
                DeepLinkLauncher.launch(this, StringDecryptor.decrypt(
                        "")
                );
                finish();
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            // Double button. The reward ad only plays after DoubleAdListener has set
            // doubleAdLoaded; otherwise a no-ad toast appears and the dialog stays open.
            trackEvent(StringDecryptor.decrypt(""));
            StatisticsReporter.getInstance(this)
                    .reportAdPlatformEvent(dialogBean.getFromTitle(), StringDecryptor.decrypt(""), "");
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Runs for every click, including those that have already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Needs doubleRequest to be set. DoubleAdListener only calls this after checking that.
     */
    static void requestDoubleReward(final GeneralWinningDialog dialog) {
        dialog.doubleRequest.doRequest(new DoubleRewardListener(dialog));
    }

    /**
     * Sends one map event holding the operation type plus the bean's reward, coin source and
     * source title. It needs dialogBean to be set.
     */
    final void trackEvent(String operationType) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecryptor.decrypt(""), operationType);
        map.put(StringDecryptor.decrypt(""), String.valueOf(dialogBean.getReward()));
        map.put(StringDecryptor.decrypt(""), dialogBean.getCoinFrom());
        map.put(StringDecryptor.decrypt(""), dialogBean.getFromTitle());
        StatisticsReporter.getInstance(this)
                .reportMapEvent(StringDecryptor.decrypt(""), map);
    }

    /**
     * Only jump type 3 with a simulate-click config can return true. Example: with currentCount 7
     * and afterHowMannyTimes 3, the effective count is 4. everyNumTimes 0 enables it for any
     * positive count, 2 enables it because 4 % 2 is 0, and 3 would not. When enabled, the more
     * button label changes.
     */
    public boolean calculateOpenSimulateClick() {
        if (dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick() != null) {
            int configCurrentCount = dialogBean.getSimulateClick().getCurrentCount();
            int afterHowMannyTimes = dialogBean.getSimulateClick().getAfterHowMannyTimes();
            int everyNumTimes = dialogBean.getSimulateClick().getEveryNumTimes();
            int actureCurrentCount = configCurrentCount - afterHowMannyTimes;
            boolean result = false;
            if (actureCurrentCount > 0) {
                if (everyNumTimes == 0) {
                    result = true;
                } else if (actureCurrentCount % everyNumTimes == 0) {
                    result = true;
                }
            }
            if (result) {
                moreButton.setText(StringDecryptor.decrypt(""));
            }
            return result;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit transition so the dialog disappears without animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Posts an SDK event, stops the countdown, destroys the double and banner ads, drops the saved
     * request, cancels the pending more-button reveal and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdSdkLauncher.postEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        doubleRequest = null;
        ThreadUtils.removeFromUiThread(showMoreBtnTask);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so leaving goes through the buttons, the ads or the events
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reveals and animates the background behind the banner. BannerAdListener calls it after
     * showing the ad.
     */
    public void openFlowAdAnimation() {
        View view = findViewById(R.id.sceneAdSd_ad_bg);
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        view.startAnimation(animation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }

        // what 1 with isShow 1 shows the close-page ad over hidden content, and what 1 otherwise
        // finishes. what 2 finishes, and other values are ignored.
        switch (event.getWhat()) {
            case 1:
                if (event.getData().getIsShow() == 1) {
                    closeDialogAdWorker.show(this);
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 第三方翻倍结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent event) {
        if (event == null) {
            return;
        }

        // what 1 is success: the progress dialog is hidden and the ticker shows the third-party
        // after-text, or else reward times multiple. For example, reward 50 with multiple "2"
        // gives 100, and a non-numeric multiple makes parseInt throw. what 2 finishes.
        switch (event.getWhat()) {
            case 1:
                ((BaseActivity) dialogContext).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    rewardTicker.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    rewardTicker.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        if (event == null) {
            return;
        }

        // 12 applies the doubled amount the same way as a third-party success. 11 only hides the
        // progress dialog.
        switch (event.getWhat()) {
            case 12:
                ((BaseActivity) dialogContext).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    rewardTicker.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    rewardTicker.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
                break;
            case 11:
                ((BaseActivity) dialogContext).hideDialog();
                break;
            default:
                break;
        }
    }
}
