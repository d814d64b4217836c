/*
 * Shows a web page in an activity, with a JavaScript bridge, pull-to-refresh, file upload, reward
 * and tip overlays, and an optional reading-task widget. onCreate reads display and load options
 * from the launching Intent, styles the bars, attaches the bridge interfaces and the chrome and
 * page clients, then calls loadPage. loadPage resets the failure and back-handling flags, arms a
 * 30-second timeout on mainHandler, and loads url either as a POST of a JSON body or as a GET with
 * a header map. Package-level static helpers take the activity as an argument and change its
 * progress bar, error view, web view and task view. The flags backPressEnabled, backHandled and
 * webPageFailed together decide whether Back goes to page script, to web history or closes the
 * screen.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.CloseTrigger;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.utils.common.SoftKeyboardResizer;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.common.WebTimerLauncher;
import com.xm.ark.adcore.utils.graphics.ImageUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.standard.PermissionManager;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.DailyTimestampUtil;
import unnamed.EventMessage;
import unnamed.HdAdRepository;
import unnamed.PendingWebState;
import unnamed.StringPair;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;

import wendu.dsbridge.DWebView;

/**
 * 普通网页界面
 */

public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, FileChooserChromeClient.FileChooserListener {

    /**
     * Passed to WebViewHelper.setupWebView in onCreate, so the web view setup follows the SDK's
     * debug mode.
     */
    final boolean debugEnabled = AdSdkLauncher.isDebugMode();
    final String className = this.getClass().getSimpleName();


    /**
     * Single-URI upload callback stored by onLegacyFileChooser. It is answered by onActivityResult
     * or clearFileCallbacks, and is preferred over fileChooserCallback when both are set.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Multi-URI upload callback stored by onFileChooser. It is answered with a one-element array
     * on success, or with null on cancel or failure.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Default for the page-type extra. Only type 1 is treated specially: it hides the status strip
     * and makes the web view transparent.
     */
    public static final int defaultIndex = 0;

    /**
     * True marks a failed load. loadPage clears it, and while it is true pull-to-refresh reloads
     * instead of notifying the page, and Back skips the page's own back handler.
     */
    boolean webPageFailed;

    /**
     * Cleared by every loadPage. Back and the action bar back button hand control to page script
     * only while this is true.
     */
    boolean backHandled;

    boolean pageLoaded;

    /**
     * Reset to false at the start of each loadPage.
     */
    boolean webLoadFinished;

    /**
     * Gate for onWebMessageEvent. It is recomputed by onWebNotifyEvent, so messages are dropped
     * while another page's flag was last announced.
     */
    private boolean eventMatches;

    /**
     * Main bridge object, created in onCreate. loadPage does nothing while it is null, and its
     * unique flag identifies this page in EventBus traffic.
     */
    private SceneSdkBaseWebInterface webInterface;

    /**
     * Fully qualified class name from the Intent. When set, the class is instantiated through its
     * no-argument constructor and added as an extra bridge interface.
     */
    protected String jsInterfaceClassName;


    /**
     * Elapsed-realtime value of the previous scroll event, used to turn fast scrolling into task
     * progress. It starts at 0, so the first scroll adds nothing.
     */
    private long lastScrollTime;

    /**
     * Adjusts the layout for the soft keyboard. Its layout listener is removed in onDestroy.
     */
    private SoftKeyboardResizer softKeyboardResizer;

    /**
     * Sets defaults before onCreate. onCreate overwrites most of these from Intent extras, using
     * the same values as fallbacks for the boolean extras.
     */
    public CommonWebViewActivity() {
        new HashMap<String, String>();
        this.webPageFailed = false;
        this.backHandled = false;
        this.pageLoaded = false;
        this.commonHeaderEnabled = true;
        this.taskViewEnabled = false;
        this.taskViewShown = false;
        this.webLoadFinished = false;
        this.eventMatches = true;
        // Holds the fallback colour strings. onCreate replaces them with extras that may be null,
        // and then falls back to another colour if parsing fails.
        this.titleBarColor = StringDecryptor.decrypt("");
        this.titleTextColor = StringDecryptor.decrypt("");
        this.statusBarTranslate = true;
        this.blackBackIcon = true;
        this.lastScrollTime = 0;
    }

    protected int pageType;

    /**
     * When true, onCreate drops the window title and sets FLAG_FULLSCREEN, and hides the action
     * bar, guide bar and status strip.
     */
    protected boolean fullScreen;

    /**
     * Forced to true in onCreate whenever titleText is non-empty.
     */
    protected boolean showTitleBar;

    protected String titleText;

    /**
     * Address loaded by loadPage. onFileChooser also checks it for a substring before asking for a
     * permission, and an upload request from any other page only has its callback stored.
     */
    protected String url;

    protected String webUrl;

    /**
     * When true, loadPage attaches the common request header JSON to both the POST body and the
     * GET header map.
     */
    protected boolean commonHeaderEnabled;

    /**
     * JSON object text whose keys are merged into the POST body by loadPage. Malformed text throws
     * inside loadPage's try block, so the page is not loaded.
     */
    protected String extraParams;

    /**
     * Chooses POST of a JSON body over GET with headers in loadPage.
     */
    protected boolean loadWithPost;

    protected String title;

    /**
     * When true, the guide bar is shown in place of the action bar, unless fullScreen is set.
     */
    protected boolean loadingOnly;
    /**
     * Lets Back step through web history when the page script path is not taken. Without it, Back
     * closes the activity.
     */
    protected boolean canGoBackInWeb;

    //是否启用手机的“后退”键
    protected boolean backPressEnabled;

    //切换前后台时是否通知页面
    protected boolean reloadOnResume;

    //切换登录和登出时,是否刷新页面
    protected boolean reloadWhenLogin;

    //任务中心是否可用
    private boolean taskViewEnabled;

    /**
     * First page finish after the task view is enabled only sets this. Each later finish calls
     * taskView.start().
     */
    private boolean taskViewShown;

    private String titleBarColor;

    private String titleTextColor;

    /**
     * Passed to StatusBarUtil.setTranslate in negated form.
     */
    private boolean statusBarTranslate;

    /**
     * Returns this activity to the bridge interface.
     */
    @Override
    public Activity getActivity() {
        for (int i = 0; i < 10; i++) {
        }
        return this;
    }

    /**
     * Picks the black or the white back icon for the action bar.
     */
    private boolean blackBackIcon;

    protected CommonActionBar actionBar;

    private CommonPageLoading loadingPage;

    /**
     * Inflated from a ViewStub only when the task feature is enabled and DailyTimestampUtil
     * reports nothing saved today. The scroll, tap and onTaskProgress paths dereference it without
     * a null check.
     */
    WebTaskView taskView;

    /**
     * Full-screen tip added by updateTipStatus case 3, which removes itself from view on tap.
     */
    private View energyTipView;

    /**
     * Wrap-content tip added by updateTipStatus case 1 to the top activity's content.
     */
    private View energyTipViewTop;

    private IconImageView menuImage;

    TextView titleView;

    private ImageView backButton;

    private ImageView closeButton;

    /**
     * Back arrow of the guide bar. It steps back in web history when possible and otherwise
     * finishes.
     */
    private View.OnClickListener backClickListener;

    /**
     * Close button of the guide bar. It always finishes, and the button is shown only while
     * history exists.
     */
    private View.OnClickListener closeClickListener;

    private CommonErrorView errorView;

    /**
     * Pull-to-refresh wrapper that owns webView. Refresh starts disabled and is turned on only
     * through enablePullToRefresh.
     */
    private CommonPullToRefreshWebView refreshLayout;

    /**
     * Set to null by onDestroy and onDetachedFromWindow, so later callbacks that check for null
     * stop touching a destroyed view.
     */
    ObservableWebView webView;

    ProgressBar progressBar;

    private View guideBar;

    /**
     * Container returned by getBannerContainer for banner ads.
     */
    private ViewGroup adContainer;

    /**
     * At 100 percent, hides the bar 300 ms later through hideProgressRunnable. Below 100, it
     * cancels a pending hide and shows the bar. For example, a reload reporting 40 after an
     * earlier 100 keeps the bar on screen, because the hide queued at 100 is removed before it
     * runs.
     */
    static void updateProgress(CommonWebViewActivity activity, int percent) {
        activity.progressBar.setProgress(percent);
        if (percent >= 100) {
            if (activity.mainHandler != null && activity.hideProgressRunnable != null) {
                activity.mainHandler.postDelayed(activity.hideProgressRunnable, 300);
            }
        } else {
            if (activity.mainHandler != null && activity.timeoutRunnable != null) {
                activity.mainHandler.removeCallbacks(activity.hideProgressRunnable);
            }
            ViewUtils.show(activity.progressBar);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Shows the guide bar, which has its own title, back and close buttons.
     */
    final void showWebGuideBar() {
        StringDecryptor.decrypt("");
        ViewUtils.show(guideBar);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Hides the web view, letting the error or loading views stand alone.
     */
    static void hideWebView(CommonWebViewActivity activity) {
        StringDecryptor.decrypt("");
        ViewUtils.hide(activity.webView);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The first call only records that a finish was seen. The second and later calls start the
     * task timer, so the timer is not started by the page's initial load. Does nothing unless the
     * task view is enabled and inflated.
     */
    static void onPageFinishedTask(CommonWebViewActivity activity, WebView view, String url) {
        if (activity.taskViewEnabled && activity.taskView != null) {
            if (activity.taskViewShown) {
                activity.taskView.start();
            }
            activity.taskViewShown = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    final void showActionBar() {
        StringDecryptor.decrypt("");
        ViewUtils.show(actionBar);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Hides the error view, which loadPage also does at the start of every load.
     */
    static void hideErrorView(CommonWebViewActivity activity) {
        StringDecryptor.decrypt("");
        ViewUtils.hide(activity.errorView);
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Shows the error view, whose refresh button calls loadPage.
     */
    static void showErrorView(CommonWebViewActivity activity) {
        StringDecryptor.decrypt("");
        ViewUtils.show(activity.errorView);
        for (int i = 0; i < 10; i++) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void trimTitle() {
        if (title != null) {
            TextUtils.isEmpty(title.trim());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Makes the web view visible again after hideWebView.
     */
    final void showWebView() {
        StringDecryptor.decrypt("");
        ViewUtils.show(webView);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Used by onCreate for full-screen and untitled pages. loadPage may show the bar again when
     * showTitleBar is set.
     */
    final void hideActionBar() {
        StringDecryptor.decrypt("");
        ViewUtils.hide(actionBar);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    //页面加载失败时重新加载,否则通知页面刷新
    static void handlePullRefresh(CommonWebViewActivity activity) {
        ObservableWebView view = activity.webView;
        if (view != null) {
            if (activity.webPageFailed) {
                activity.loadPage();
            } else {
                WebViewHelper.evaluateJs(view, StringDecryptor.decrypt(""));
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Carries the activity entrance and source read from the extras. Both fall back to defaults
     * when the keys are absent.
     */
    private SceneAdPath adPath;

    private ViewGroup nativeAdGroup;

    /**
     * Taken from PendingWebState at the end of onCreate and triggered on finish. Because it is
     * cleared only in onDestroy, each finish call before then triggers it again.
     */
    private CloseTrigger adDataHolder;

    /**
     * Types 1 and 3 inflate a tip view and add it to the content view of whatever activity is on
     * top, not necessarily this one. Types 2 and 4 hide those tips, and any other value hides
     * both. Each 1 or 3 call inflates a new view and replaces the field, so only the latest tip
     * can be hidden later. Failures such as a missing top activity are printed and swallowed.
     */
    @Override
    public void updateTipStatus(int type) {
        switch (type) {
            case 1:
                try {
                    Activity topActivity = AdSdkLauncher.getCurrentActivity();
                    View activity = topActivity.findViewById(android.R.id.content);
                    if (activity instanceof ViewGroup) {
                        energyTipViewTop = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ViewGroup contentParent = (ViewGroup) activity;
                        // Added with wrap-content size, so it overlays only part of the top
                        // activity.
                        contentParent.addView(energyTipViewTop, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (energyTipViewTop != null) {
                    energyTipViewTop.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    View activity = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                    if (activity instanceof ViewGroup) {
                        energyTipView = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyTipView.setOnClickListener(new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                if (energyTipView != null) {
                                    energyTipView.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                        });
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewGroup contentParent = (ViewGroup) activity;
                        // Added match-parent, so it covers the whole top activity until tapped or
                        // hidden with type 4 or a default call.
                        contentParent.addView(energyTipView, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                break;
            default:
                if (energyTipViewTop != null) {
                    energyTipViewTop.setVisibility(View.GONE);
                }
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                break;
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup container = adContainer;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return container;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        ViewGroup group = nativeAdGroup;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return group;
    }

    /**
     * Starts a refresh as if the user had pulled. It leads to the refresh listener, which ends in
     * handlePullRefresh.
     */
    @Override
    public void pullToRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Main-thread handler for the load timeout and the delayed progress hide. It is set to null in
     * onDestroy, and callers check it before posting.
     */
    Handler mainHandler;

    /**
     * Posted 30 seconds after each loadPage and removed first, so repeated loads keep only one
     * pending timeout.
     */
    Runnable timeoutRunnable;

    /**
     * Posted 300 ms after progress reaches 100 to hide the progress bar.
     */
    private Runnable hideProgressRunnable;

    @Override
    public void showLoadingDialog() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Shown at the start of every loadPage.
     */
    @Override
    public void showLoadingPage() {
        StringDecryptor.decrypt("");
        ViewUtils.show(loadingPage);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void hideLoadingPage() {
        StringDecryptor.decrypt("");
        ViewUtils.hide(loadingPage);
        for (int i = 0; i < 10; i++) {
        }
    }

    public void hideWebGuideBar() {
        StringDecryptor.decrypt("");
        ViewUtils.hide(guideBar);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Goes through the overridden finish, so the pending ad trigger also fires.
     */
    @Override
    public void close() {
        finish();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reloads through loadPage, resetting the failure flags and the timeout.
     */
    @Override
    public void reload() {
        loadPage();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Calls after the activity is destroyed are ignored. The controller is created lazily with the
     * application context, and fastjson parses the JSON into button data placed in the action bar
     * menu and bound to the web view. Malformed JSON makes parseObject throw to the caller.
     */
    @Override
    public void setActionButtons(String json) {
        if (isDestroyed()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (actionButtonController == null) {
            actionButtonController = new ActionBarButtonController(getApplicationContext());
        }
        ActionBarButtonList buttonList = JSON.parseObject(json, ActionBarButtonList.class);
        actionButtonController.setButtons(buttonList, actionBar.getMenuContainer(), webView);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
        // Uses a new dialog per call, so repeated calls stack separate dialogs.
        new DayRewardExitTipDialog(this).showExitTip(bean);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
        // Passes backPressEnabled so the dialog knows whether Back is being handled by the page.
        new DayRewardDialog(this).showReward(bean, backPressEnabled);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        // One of the four conditions that route Back to page script in onBackPressed and the
        // action bar button.
        this.backPressEnabled = enabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        // When true, onPause and onResume each run a script in the page.
        this.reloadOnResume = enabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        // Ignored before the refresh layout exists.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {
        this.reloadWhenLogin = enabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void finish() {
        // The activity finishes before the trigger fires, so the trigger runs even if the activity
        // is already going away.
        super.finish();
        if (adDataHolder != null) {
            adDataHolder.trigger();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Shows the close button only while the web view has history to go back to. Does nothing once
     * webView is null.
     */
    final void updateBackButton() {

        if (webView == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            boolean canGoBack = webView.canGoBack();
            if (canGoBack) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh animation. loadPage also calls this so a pull does not keep spinning
        // during a reload.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Answers both pending upload callbacks with null so the page is not left waiting. It does not
     * clear the fields, and exceptions from a callback are ignored.
     */
    static void clearFileCallbacks(CommonWebViewActivity activity) {
        try {
            if (activity.uploadMessage != null) {
                activity.uploadMessage.onReceiveValue(null);
            }
            if (activity.fileChooserCallback != null) {
                activity.fileChooserCallback.onReceiveValue(null);
            }
        } catch (Exception ignored) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Always stores the callback. A permission is requested only when url contains a given
     * substring, with one task for each permission outcome. Otherwise the callback stays pending
     * until onActivityResult or clearFileCallbacks answers it.
     */
    @Override
    public void onFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.fileChooserCallback = filePathCallback;
        if (url.contains(StringDecryptor.decrypt(""))) {
            PermissionManager.getInstance()
                    .requestPermissionWithCallbacks(this,
                            StringDecryptor.decrypt(""),
                            new ImagePickerRunnable(this),
                            new CommonWebViewTimeoutTask(this));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onLegacyFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Only stores the callback. The image is delivered later through onActivityResult.
        this.uploadMessage = uploadMsg;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Handles the photo picker (10000) and the camera (10001). A successful result is processed on
     * a worker thread: it finds the image path, decodes a sampled bitmap, inserts it into
     * MediaStore and hands the resulting URI to the stored callback. A cancel answers both
     * callbacks with null, and any other result leaves them pending.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        int CHOOSE_PHOTO = 10000;
        int TAKE_PHOTO = 10001;
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == CHOOSE_PHOTO || requestCode == TAKE_PHOTO) && resultCode == RESULT_OK) {

            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imagePath = null;
                        // A picker result carries the chosen URI in the Intent data. The camera
                        // branch instead looks for a file under external storage.
                        if (requestCode == 10000) {
                            if (data.getData() != null) {
                                imagePath = ImageUtils.getPathFromUri(getApplicationContext(), data.getData());
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }
                        } else {
                            StringBuilder path = new StringBuilder().append(Environment.getExternalStorageDirectory());

                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }

                            File tempFile = new File(path.append((String) null).toString());
                            if (tempFile.exists() && tempFile.isFile()) {
                                imagePath = tempFile.getPath();
                            }
                        }

                        Uri uri = null;
                        if (imagePath != null) {
                            // Requests a bitmap sampled toward 1280 by 1280. A null bitmap leaves
                            // uri null, and both callbacks then receive null.
                            Bitmap bitmap = ImageUtils.decodeSampledBitmap(imagePath, 1280, 1280);
                            if (bitmap != null) {

                                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

                                // The stored picture's title is a prefix followed by the current
                                // time in milliseconds, so each insert gets a distinct name.
                                String pic = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, StringDecryptor.decrypt("") + System.currentTimeMillis(), null);
                                uri = Uri.parse(pic);
                            }
                        }

                        // When neither callback is waiting, the result is dropped. Any exception
                        // in this block is swallowed, which leaves the callbacks unanswered.
                        if (uploadMessage != null || fileChooserCallback != null) {
                            if (uri == null) {
                                if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(null);
                                }
                                if (fileChooserCallback != null) {
                                    fileChooserCallback.onReceiveValue(null);
                                }
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                return;
                            } else {
                                // The legacy callback takes priority. Only the callback that
                                // received the URI is cleared, so if both were set the other stays
                                // pending.
                                if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(uri);
                                    uploadMessage = null;
                                } else {
                                    fileChooserCallback.onReceiveValue(new Uri[]{uri});
                                    fileChooserCallback = null;
                                }
                            }
                        } else {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            return;
                        }
                    } catch (Exception e) {
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            try {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                }
            } catch (Exception ignored) {
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Back runs page script only when backPressEnabled is set, the web view exists, backHandled is
     * true and the page has not failed. Otherwise it steps back in web history when canGoBackInWeb
     * allows and history exists, and closes the activity if not. For example, a failed page with
     * canGoBackInWeb false simply closes.
     */
    @Override
    public void onBackPressed() {
        if ((!backPressEnabled) || webView == null || !backHandled || webPageFailed) {
            if (canGoBackInWeb && webView.canGoBack()) {
                webView.goBack();
                updateBackButton();
            } else {
                trimTitle();
                super.onBackPressed();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }


    /**
     * Reads all options first, because requestWindowFeature must come before setContentView. It
     * then builds the views, attaches the bridge and the clients, and only then calls loadPage, so
     * the page never loads without its interfaces. The EventBus registration made here is undone
     * in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageType = intent.getIntExtra(StringDecryptor.decrypt(""), defaultIndex);
        titleText = intent.getStringExtra(StringDecryptor.decrypt(""));
        url = intent.getStringExtra(StringDecryptor.decrypt(""));
        commonHeaderEnabled = intent.getBooleanExtra(StringDecryptor.decrypt(""), true);
        loadWithPost = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        loadingOnly = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        title = intent.getStringExtra(StringDecryptor.decrypt(""));

        backPressEnabled = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        reloadOnResume = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        fullScreen = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        showTitleBar = intent.getBooleanExtra(StringDecryptor.decrypt(""), true);
        extraParams = intent.getStringExtra(StringDecryptor.decrypt(""));
        canGoBackInWeb = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        intent.getStringExtra(StringDecryptor.decrypt(""));

        webUrl = intent.getStringExtra(StringDecryptor.decrypt(""));

        jsInterfaceClassName = intent.getStringExtra(StringDecryptor.decrypt(""));
        taskViewEnabled = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        titleBarColor = intent.getStringExtra(StringDecryptor.decrypt(""));
        titleTextColor = intent.getStringExtra(StringDecryptor.decrypt(""));
        blackBackIcon = intent.getBooleanExtra(StringDecryptor.decrypt(""), true);
        statusBarTranslate = intent.getBooleanExtra(StringDecryptor.decrypt(""), true);

        adPath = new SceneAdPath();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Missing keys fall back to default values, so adPath always receives non-null strings
            // when extras exist.
            String activityEntrance = bundle.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String activitySource = bundle.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            adPath.setActivityEntrance(activityEntrance);
            adPath.setActivitySource(activitySource);
        }
        EventBusUtil.register(this);

        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The flag is inverted before being passed, so the default true for statusBarTranslate
        // passes false.
        StatusBarUtil.setTranslate(this, !statusBarTranslate);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);

        // Type 1 pages drop the status strip. Together with the later transparency settings, this
        // lets content behind show through.
        if (pageType == 1) {
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }

        this.softKeyboardResizer = new SoftKeyboardResizer(this);

        mainHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new CommonWebViewLoadRunnable(this);
        hideProgressRunnable = new HideViewRunnable(this);

        actionBar = (CommonActionBar) findViewById(R.id.actionbar);

        View fadeStatusBar = findViewById(R.id.common_webview_fade_status);
        int titleColor;
        // A null or malformed colour string, such as one missing the leading '#', makes parseColor
        // throw. In that case a fixed fallback colour is used for both the action bar and the
        // status strip.
        try {
            titleColor = Color.parseColor(titleBarColor);
        } catch (Exception e) {
            titleColor = Color.parseColor(StringDecryptor.decrypt(""));
        }
        actionBar.setBackgroundColor(titleColor);

        fadeStatusBar.setBackgroundColor(titleColor);

        StatusBarUtil.setFadeStatusBarHeight(this.getApplicationContext(), fadeStatusBar);

        actionBar.setTitle(titleText);
        int mainColor;
        try {
            mainColor = Color.parseColor(titleTextColor);
        } catch (Exception e) {
            mainColor = Color.parseColor(StringDecryptor.decrypt(""));
        }

        actionBar.getTitle().setTextColor(mainColor);

        actionBar.getMenu().setTextColor(mainColor);

        actionBar.getBackButton().setImageResource(blackBackIcon ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);
        // Uses the same four-part test as onBackPressed. Its fallback closes the activity directly
        // rather than stepping back in web history.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if ((!backPressEnabled) || webView == null || !backHandled || webPageFailed) {
                    finish();
                } else {
                    WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        backClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        updateBackButton();
                    } else {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }
        };
        closeClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {
                }
            }
        };
        guideBar = findViewById(R.id.webview_guide_bar);
        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(titleText);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);

        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);

        menuImage = (IconImageView) findViewById(R.id.menu_img);
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Any non-empty title overrides a false title-bar extra.
        if (!TextUtils.isEmpty(titleText)) {
            showTitleBar = true;
        }

        // For example, not full screen, with showTitleBar true and loadingOnly false, shows the
        // action bar and hides the guide bar. With loadingOnly true, only the guide bar shows.
        if (fullScreen) {
            hideActionBar();
            hideWebGuideBar();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            if (showTitleBar && !loadingOnly) {
                showActionBar();
            } else {
                hideActionBar();
            }

            if (loadingOnly) {
                showWebGuideBar();
            } else {
                hideWebGuideBar();
            }
        }

        errorView = (CommonErrorView) findViewById(R.id.no_data_view);

        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        loadingPage = (CommonPageLoading) findViewById(R.id.page_loading);

        refreshLayout = (CommonPullToRefreshWebView) findViewById(R.id.webView);

        // Pull-to-refresh stays off until the page enables it through the bridge.
        enablePullToRefresh(false);

        refreshLayout.setOnRefreshListener(new WebRefreshListener(this));

        webView = (ObservableWebView) refreshLayout.getRefreshableView();

        // Clears both backgrounds and the web view's drawable alpha, so type 1 pages render over
        // whatever lies beneath.
        if (pageType == 1) {
            refreshLayout.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (webView != null) {

            webInterface = new SceneSdkBaseWebInterface(this, webView, this);

            webView.setJavascriptInterface(webInterface);

            // The named class needs a public no-argument constructor. Any lookup or instantiation
            // failure is swallowed, and the page loads without that interface.
            if (!TextUtils.isEmpty(jsInterfaceClassName)) {
                try {
                    Class cls = Class.forName(jsInterfaceClassName);
                    Object interfaceObject = cls.newInstance();
                    webView.addJavascriptInterface(interfaceObject);
                } catch (Exception e) {
                    StringDecryptor.decrypt("");
                }
            }

            // The pending pair holds an interface name as first and a BaseWebInterface subclass as
            // second. The class must have a (Context, WebView, IBaseWebViewContainer) constructor,
            // and failures are printed and skipped.
            Pair jsInterfaceClass = PendingWebState.getInstance().takePendingInterface();

            if (jsInterfaceClass != null && jsInterfaceClass.second != null
                    && jsInterfaceClass.first != null) {
                try {
                    Class webInterfaceClass = (Class) jsInterfaceClass.second;
                    BaseWebInterface webInterface = (BaseWebInterface) webInterfaceClass
                            .getDeclaredConstructor(Context.class, WebView.class, IBaseWebViewContainer.class)
                            .newInstance(this, webView, this);
                    webView.addJavascriptInterface(webInterface, (String) jsInterfaceClass.first);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Setup runs before the clients are attached and before loadPage, so the first load uses
        // the configured settings.
        WebViewHelper.setupWebView(getApplicationContext(), webView, debugEnabled);

        CommonWebViewActivityChromeClient activityChromeClient = new CommonWebViewActivityChromeClient(CommonWebViewActivity.this, this);

        webView.setWebChromeClient(activityChromeClient);

        webView.setWebViewClient(new ActivityWebViewClient(this));

        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);

        adContainer = (ViewGroup) findViewById(R.id.fl_ad_container);

        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);

        // The widget is inflated at most once. Scrolling and taps then feed it progress, with each
        // tap adding 1000, and a timer is started with a holder for this activity.
        if (taskViewEnabled && !DailyTimestampUtil.isSavedToday()) {
            if (taskView == null) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub);

                taskView = (WebTaskView) viewStub.inflate();

                webView.setOnScrollChangedCallback(new ScrollChangedCallback(CommonWebViewActivity.this));

                webView.setCustomOncliclListener(new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        taskView.addProgress(1000);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            taskView.setVisibility(View.VISIBLE);

            WebTimerLauncher.startTimer(new ActivityHolder(CommonWebViewActivity.this));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            for (int i = 0; i < 10; i++) {
            }
        }

        // Loads only after the bridge, the clients and the progress bar exist. The ad fetch and
        // the pending close trigger follow.
        loadPage();

        HdAdRepository.getInstance(getApplicationContext()).fetchAd(StringDecryptor.decrypt(""),

                new CommonWebAdListener(CommonWebViewActivity.this));

        adDataHolder = PendingWebState.getInstance().takePendingData();

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Destroys the web view and the bridge, then clears the handler's timeout, hide and any other
     * queued messages so none can run against the released views. Listeners and controllers are
     * released, and EventBus is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }

        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }

        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            mainHandler.removeCallbacks(hideProgressRunnable);
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        timeoutRunnable = null;

        if (softKeyboardResizer != null) {
            softKeyboardResizer.removeLayoutListener();
            softKeyboardResizer = null;
        }
        if (actionButtonController != null) {
            actionButtonController.destroy();
            actionButtonController = null;
        }
        if (adDataHolder != null) {
            adDataHolder = null;
        }

        EventBusUtil.unregister(this);
        for (int i = 0; i < 10; i++) {
        }
    }

    private ActionBarButtonController actionButtonController;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event != null && webView != null) {
            throw null;
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Code 0 announces which page is active. The flag matches when this page's bridge flag equals
     * the event data, or defaults to true when there is no bridge or no data. onResume posts code
     * 0 with this page's own flag through WebViewHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebMessageEvent event) {

        if (event == null || webView == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else {

            if (event.getWhat() == 0) {

                if (webInterface != null && event.getData() != null) {
                    eventMatches = webInterface.getUniqueFlag().equals(event.getData());
                } else {
                    eventMatches = true;
                }

                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Code 0 events are formatted into a script from a template with the pair's first and second
     * values, then run in the page. Events are skipped while eventMatches is false or the web view
     * is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(EventMessage event) {

        if (!eventMatches || event == null || webView == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {

            if (event.getWhat() == 0) {
                StringPair data = event.getData();
                StringDecryptor.decrypt("");
                data.getSecond();

                String script = WebViewHelper.formatUrl(StringDecryptor.decrypt(""), data.getFirst(), data.getSecond());

                WebViewHelper.evaluateJs(webView, script);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Adds a fixed 500 to the task view per call, whatever percent is passed. It requires the task
     * view to be inflated.
     */
    public void onTaskProgress(int percent) {
        taskView.addProgress(500);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Only rapid scrolling counts. Events 40 ms apart add 40 × 5 = 200 progress, while events 150
     * ms apart add nothing. The first event measures from boot, because lastScrollTime starts at
     * 0, so it adds nothing.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        long now = SystemClock.elapsedRealtime();
        long duration = now - lastScrollTime;
        if (duration <= 100) {
            taskView.addProgress(duration * 5);
        }
        lastScrollTime = now;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Does nothing without both the web view and the bridge. It resets the load flags, shows the
     * loading page and re-arms the 30-second timeout before building the request.
     */
    protected void loadPage() {
        System.currentTimeMillis();

        webLoadFinished = false;
        if (webView != null && webInterface != null) {

            backHandled = false;

            webPageFailed = false;

            showLoadingPage();

            onRefreshComplete();

            StringDecryptor.decrypt("");
            ViewUtils.hide(errorView);
            for (int i = 0; i < 10; i++) {
            }

            if (!fullScreen) {
                if (showTitleBar) {
                    showActionBar();
                }
            }
            if (mainHandler != null && timeoutRunnable != null) {
                mainHandler.removeCallbacks(timeoutRunnable);
                mainHandler.postDelayed(timeoutRunnable, 30000L);
            }
            try {
                JSONObject headerRootJson = new JSONObject();
                HashMap<String, String> headerRootMap = new HashMap<>();
                // The header JSON goes into headerRootJson as an object for POST, and into
                // headerRootMap as a string for GET. The request headers from AdSdkLauncher are
                // added the same way.
                if (commonHeaderEnabled) {
                    JSONObject headJson = NetSeverUtils.getPheadJson(getApplicationContext());

                    headJson.put(StringDecryptor.decrypt(""), AdSdkLauncher.getLogoutUiStyle().toString());

                    headerRootJson.put(StringDecryptor.decrypt(""), headJson);

                    headerRootMap.put(StringDecryptor.decrypt(""), headJson.toString());

                    headerRootJson.put(StringDecryptor.decrypt(""), AdSdkLauncher.buildRequestHeaders());

                    headerRootMap.put(StringDecryptor.decrypt(""), AdSdkLauncher.buildRequestHeaders().toString());

                    StringDecryptor.decrypt("");
                    headerRootMap.get(StringDecryptor.decrypt(""));
                }

                // Extra keys go only into the JSON body and can overwrite header entries. For
                // example, {"a":1} adds a to a POST body but leaves GET headers unchanged.
                if (extraParams != null) {
                    if (!TextUtils.isEmpty(extraParams)) {
                        JSONObject object = new JSONObject(extraParams);

                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            headerRootJson.put(next, object.get(next));
                        }
                    }
                }
                // The POST sends the whole JSON as the body. The GET sends the header map unless
                // the serialised JSON is empty or equals a fixed marker, in which case url is
                // loaded plain.
                if (loadWithPost) {
                    WebViewHelper.postJsonToUrl(webView, url, headerRootJson);
                } else {
                    String jsonEntity = headerRootJson.toString();
                    if (!TextUtils.isEmpty(jsonEntity) && !jsonEntity.equals(StringDecryptor.decrypt(""))) {
                        DWebView webViewLoadUrl = webView;
                        String webViewUrl = url;
                        webViewLoadUrl.loadUrl(webViewUrl, headerRootMap);
                        // The analytics helper is told about each load with the same arguments as
                        // the real call.
                        SensorsDataAutoTrackHelper.loadUrl2(webViewLoadUrl, webViewUrl, headerRootMap);
                    } else {
                        DWebView webViewLoadUrl = webView;
                        String webViewUrl = url;
                        webViewLoadUrl.loadUrl(webViewUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webViewLoadUrl, webViewUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * May destroy the web view before onDestroy does. Both paths set the field to null, so the
     * second destroy is skipped, and the task timer is stopped here as well.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (taskView != null) {
            taskView.stop();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When reloadOnResume is set, a script notifies the page that it is going to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (reloadOnResume) {
            WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Announces this page's bridge flag, so only the resumed page accepts later code 0 messages.
     * It then notifies the page of the return to the foreground when reloadOnResume is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webInterface != null) {
            WebViewHelper.postWebMessage(0, webInterface.getUniqueFlag());
        }
        if (reloadOnResume) {
            WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
