/*
 * Hosts an ObservableWebView inside a pull-to-refresh layout with loading and error views, and
 * loads a page along with extra data (ad path, NetSeverUtils phead JSON, AdSdkLauncher request
 * headers). That data goes either as a JSON post through WebViewHelper or as HTTP request headers.
 * onFinishInflate wires the child views, clients, EventBus registration, main-thread handler and
 * timeout task. initJavascriptInterface must then run before loadUrl or reload, because loadPage
 * does nothing until both the web view and the script interface exist. Bus events are forwarded
 * into the page as scripts, gated by messageEnabled so only the instance whose flag matches the
 * latest notify event receives them; destroy tears all of this down.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.EventMessage;
import unnamed.StringPair;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;

/**
 * Serves as the file chooser listener for its own chrome client and passes each request on to
 * fileChooserCallBack.
 */
public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer,
        FileChooserChromeClient.FileChooserListener {

    /**
     * Read once at construction; onFinishInflate passes it to WebViewHelper.setupWebView.
     */
    protected boolean debugEnabled = AdSdkLauncher.isDebugMode();
    protected final String tag = getClass().getSimpleName();

    protected ObservableWebView webView;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    protected CommonErrorView errorView;
    protected CommonPageLoading pageLoading;
    /**
     * URL that every loadPage call loads, so reload reuses whatever loadUrl last stored.
     */
    protected String firstUrl;

    protected boolean loadingFlag = false;
    protected boolean pendingReload = false;
    /**
     * Main-thread handler created in onFinishInflate; it only schedules timeoutRunnable, and
     * destroy clears and nulls it.
     */
    protected Handler handler;
    protected Runnable timeoutRunnable;
    /**
     * Created by initJavascriptInterface; loadPage does nothing while it is null, and its unique
     * flag decides which instance accepts forwarded web messages.
     */
    protected SceneSdkBaseWebInterface baseWebInterface;

    /**
     * When true, loadPage adds the phead JSON and the AdSdkLauncher request headers to the data
     * sent with the page; loadUrl overwrites it on each call.
     */
    protected boolean sendHeadInfo = true;

    /**
     * Chooses how loadPage sends its data: true posts JSON via WebViewHelper.postJsonToUrl, false
     * loads the URL with the data as headers. It starts true, and loadUrl sets it to false with
     * nothing here setting it back.
     */
    boolean useJsBridge = true;

    boolean loading = false;
    /**
     * Gates the page scripts run by onResume and onLoginChanged.
     */
    protected boolean resumeOnPause = true;
    SceneAdPath adPath = null;
    ViewGroup nativeAdGroup;
    private boolean backPressEnabled;
    private FileChooserChromeClient.FileChooserListener fileChooserCallBack;
    private RefreshProxyListener onRefreshProxyListener;
    private ViewGroup bannerContainer;

    protected boolean reloadWhenLogin;
    WebViewCallback cusWebLoadListener;
    LoadListener loadListener;
    /**
     * Cleared by onWebNotifyEvent when another page's flag is announced; while false,
     * onWebMessageEvent drops every message.
     */
    private boolean messageEnabled = true;
    /**
     * Kept so that a callback set before inflation is still applied to the web view in
     * onFinishInflate.
     */
    private ObservableWebView.OnScrollChangedCallback scrollChangedCallback;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLegacyFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // With no callback set the request is dropped and uploadFile is not called here.
        if (fileChooserCallBack != null) {
            fileChooserCallBack.onLegacyFileChooser(uploadFile, acceptType);
        }
    }

    /**
     * Must run after onFinishInflate; while webView is null nothing is created and loadPage stays
     * inert.
     */
    public void initJavascriptInterface() {
        if (webView != null) {
            baseWebInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
            webView.setJavascriptInterface(baseWebInterface);
        }
    }

    @Override
    public void close() {
        // With a non-Activity context this does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * @param backPress whether back presses are forwarded to the page, see {@link #isBackPressEnabled()}
     */
    @Override
    public void enableOnBackPressed(boolean backPress) {
        this.backPressEnabled = backPress;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        this.resumeOnPause = enabled;
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enabled);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean reload) {
        this.reloadWhenLogin = reload;
    }

    /**
     * @return the hosting Activity, or null if the context is not an Activity
     */
    @Override
    public Activity getActivity() {
        Context context = getContext();
        // An Activity wrapped in another Context, such as a ContextThemeWrapper, fails this check
        // and yields null.
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public String getFirstUrl() {
        return firstUrl;
    }


    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up on first call after inflation and cached, so later calls skip findViewById.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    // hook for subclasses
    protected JSONObject getPostData() {
        return null;
    }

    public WebView getWebView() {
        return webView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event != null && webView != null) {
            throw null;
        }
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(pageLoading);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    /**
     * Notifies the page of a back press when enabled.
     *
     * @return whether back presses are handled by the page
     */
    public boolean isBackPressEnabled() {
        // Each call made while the flag is set also runs a script in the page, so this getter has
        // a side effect and should be called once per back press.
        if (backPressEnabled) {
            WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
        }
        return backPressEnabled;
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    public void loadUrl(String url, boolean sendHeadInfo) {
        // From here on the data travels as request headers.
        this.useJsBridge = false;
        this.firstUrl = url;
        this.sendHeadInfo = sendHeadInfo;
        // Has no effect until both webView and baseWebInterface exist.
        loadPage();
    }

    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    public void destroy() {
        // Each reference is released and nulled, so a second destroy call skips every block.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (baseWebInterface != null) {
            baseWebInterface.destroy();
            baseWebInterface = null;
        }
        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (cusWebLoadListener != null) {
            cusWebLoadListener = null;
        }

        setLoadListener(null);
        setFileChooserCallBack(null);

        if (handler != null) {
            // A null token removes every pending callback and message, including the 30-second
            // timeout.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        timeoutRunnable = null;

        // After this the instance no longer receives message, notify or user-id events.
        EventBusUtil.unregister(this);
    }

    public void addJavascriptInterface(Object object) {
        // Requires webView, so this is only valid between onFinishInflate and destroy.
        webView.addJavascriptInterface(object);
    }

    public void onLoginChanged() {
        if (resumeOnPause) {
            WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onFileChooser(ValueCallback<Uri[]> uploadFile) {
        if (fileChooserCallBack != null) {
            fileChooserCallBack.onFileChooser(uploadFile);
        }
    }

    public void onResume() {
        if (baseWebInterface != null) {
            // Posts this page's unique flag with what 0; onWebNotifyEvent enables messages only on
            // the instance whose flag equals an incoming event's data.
            WebViewHelper.postWebMessage(0, baseWebInterface.getUniqueFlag());
        }
        if (resumeOnPause) {
            WebViewHelper.evaluateJs(webView, StringDecryptor.decrypt(""));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registered here and unregistered in destroy, so every inflated instance receives bus
        // events until destroyed.
        EventBusUtil.register(this);
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new WebViewClickListener(this));
        pageLoading = findViewById(R.id.page_loading);
        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        pullToRefreshWebView.setEnableLoadMore(false);
        // Pull-to-refresh starts disabled, and load more is always off.
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);

        // The refreshable view must be an ObservableWebView or this cast throws.
        webView = (ObservableWebView) pullToRefreshWebView.getRefreshableView();
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        WebViewHelper.setupWebView(getContext(), webView, debugEnabled);
        webView.setWebChromeClient(new SceneSdkWebChromeClient(this, this));
        webView.setWebViewClient(new SceneWebViewClient(this));
        // Applies a callback stored before inflation, or null if none was set.
        webView.setOnScrollChangedCallback(scrollChangedCallback);
        pullToRefreshWebView.setOnRefreshListener(new SceneSdkWebViewRefreshListener(this));
        handler = new Handler(Looper.getMainLooper());
        // Scheduled 30 seconds after each loadPage until destroy removes it.
        timeoutRunnable = new SceneSdkWebViewReadyTask(this);
    }

    @Override
    public void onRefreshComplete() {
        // loadPage also calls this at the start of every load, so the proxy listener fires then
        // too, not only after a user refresh.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }

        if (onRefreshProxyListener != null) {
            onRefreshProxyListener.onComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(EventMessage objectMessageEvent) {
        // Messages are dropped while messageEnabled is false, after destroy, and for any what
        // other than 0.
        if (messageEnabled && objectMessageEvent != null && webView != null) {
            if (objectMessageEvent.getWhat() == 0) {
                StringPair messageData = objectMessageEvent.getData();
                // The pair's first and second values are formatted into a script template that
                // runs in the page.
                WebViewHelper.evaluateJs(webView,
                        WebViewHelper.formatUrl(StringDecryptor.decrypt(""),
                                messageData.getFirst(), messageData.getSecond()));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebMessageEvent webMessageEvent) {
        if (webMessageEvent != null && webView != null) {
            if (webMessageEvent.getWhat() == 0) {
                // only the page whose flag matches the event keeps receiving web messages
                if (baseWebInterface != null && webMessageEvent.getData() != null) {
                    String uniqueFlag = baseWebInterface.getUniqueFlag();
                    // Example: with flag A and event data B this instance stops taking messages
                    // until an event carrying A, or null data, arrives.
                    messageEnabled = uniqueFlag.equals(webMessageEvent.getData());
                } else {
                    // Null data, or no interface yet, turns messages back on.
                    messageEnabled = true;
                }
            }

        }
    }

    protected void hidePullToRefresh() {
        ViewUtils.hide(pullToRefreshWebView);
    }

    protected void loadPage() {
        // Reset on every call, even when the guard below skips the load.
        loading = false;

        // Before initJavascriptInterface or after destroy, nothing is shown or loaded.
        if (webView != null && baseWebInterface != null) {
            loadingFlag = false;

            // Each load starts from the same state: loading page shown, refresh ended, error and
            // web views hidden.
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();

            // set time out timer
            if (handler != null && timeoutRunnable != null) {
                // Removing first keeps a single pending timeout, so two loads within 30000 ms
                // restart the countdown instead of queuing two tasks.
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 30 * 1000);
            }

            try {
                JSONObject postDataJson = new JSONObject();
                HashMap<String, String> postDataMap = new HashMap<>();
                // Entrance and source are nested in one JSON object, stored in the post JSON as an
                // object and in the header map as its string form.
                if (null != adPath) {
                    JSONObject paths = new JSONObject();
                    paths.put(StringDecryptor.decrypt(""), adPath.getActivityEntrance());
                    paths.put(StringDecryptor.decrypt(""), adPath.getActivitySource());
                    postDataJson.put(StringDecryptor.decrypt(""), paths);
                    postDataMap.put(StringDecryptor.decrypt(""), paths.toString());
                }
                if (sendHeadInfo) {
                    // Header values must be strings, so the map gets each object's toString while
                    // the post JSON keeps the objects.
                    JSONObject phead = NetSeverUtils.getPheadJson(getContext());
                    postDataJson.put(StringDecryptor.decrypt(""), phead);
                    postDataMap.put(StringDecryptor.decrypt(""), phead.toString());

                    JSONObject ha = AdSdkLauncher.buildRequestHeaders();
                    postDataJson.put(StringDecryptor.decrypt(""), ha);
                    postDataMap.put(StringDecryptor.decrypt(""), AdSdkLauncher.buildRequestHeaders().toString());

                }

                if (useJsBridge) {

                    // Only the JSON is sent on this path; postDataMap is not used.
                    WebViewHelper.postJsonToUrl(webView, firstUrl, postDataJson);
                } else {
                    String data = postDataJson.toString();
                    // Data that serializes to an empty string or equals a fixed value loads the
                    // bare URL; otherwise the map is sent as headers, and
                    // SensorsDataAutoTrackHelper is told of the same load either way.
                    if (TextUtils.isEmpty(data) || data.equals(StringDecryptor.decrypt(""))) {
                        webView.loadUrl(firstUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl);
                    } else {
                        // extra data travels as request headers
                        webView.loadUrl(firstUrl, postDataMap);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl, postDataMap);
                    }
                }
            } catch (Exception e) {
            }


        }
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            // Starts a refresh programmatically; does nothing once destroy has run.
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        // Reloads firstUrl with the current adPath, sendHeadInfo and useJsBridge values.
        loadPage();
    }

    @Override
    public void setActionButtons(String buttons) {

    }

    public void setAdPath(SceneAdPath adPath) {
        // Read on the next loadPage, so it does not change a page already loaded.
        this.adPath = adPath;
    }

    public void setCusWebLoadListener(WebViewCallback cusWebLoadListener) {
        this.cusWebLoadListener = cusWebLoadListener;
    }

    public void setFileChooserCallBack(FileChooserChromeClient.FileChooserListener fileChooserCallBack) {
        this.fileChooserCallBack = fileChooserCallBack;
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setOnRefreshProxyListener(RefreshProxyListener onRefreshProxyListener) {
        this.onRefreshProxyListener = onRefreshProxyListener;
    }

    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback scrollChangedCallback) {
        // Stored as well as applied, so it still takes effect if the web view is only created
        // later in onFinishInflate.
        this.scrollChangedCallback = scrollChangedCallback;
        if (webView != null) {
            webView.setOnScrollChangedCallback(scrollChangedCallback);
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean rsBean) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(pageLoading);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {

    }

    @Override
    public void updateTipStatus(int tipStatus) {

    }


    /**
     * Held in the package-visible loadListener field, so classes in this package can reach it;
     * destroy clears it.
     */
    public interface LoadListener {
        void onLoaded();
    }

    /**
     * Notified by onRefreshComplete after the pull-to-refresh animation has been finished.
     */
    public interface RefreshProxyListener {
        void onComplete();
    }
}
