/*
 * Base fragment that hosts a pull-to-refresh DWebView with loading and error overlays, and exposes
 * them through the IBaseWebViewContainer callbacks. initView wires up the views, the JS bridge
 * object and the web clients. initData takes the URL from the subclass and starts the first load.
 * loadWebPage is the single load path, shared by the first load, the error view's retry button and
 * a pull-to-refresh that finds needsReload set; each call resets the overlays and restarts a
 * 30-second timeout on the main thread. onDestroy tears everything down and nulls the fields, so
 * the null checks elsewhere turn later calls into no-ops.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.IBaseWebViewContainer;

import wendu.dsbridge.DWebView;

public abstract class BaseWebViewFragment extends BaseFragment implements IBaseWebViewContainer {

    protected CommonErrorView errorView;
    protected CommonPageLoading loadingView;
    protected CommonPullToRefreshWebView refreshLayout;
    protected DWebView webView;
    protected SceneSdkBaseWebInterface webInterface;

    /**
     * Read once when the fragment is constructed; initView passes it to
     * WebViewHelper.setupWebView, which turns WebView contents debugging on or off for the whole
     * process.
     */
    protected boolean debugMode = AdSdkLauncher.isDebugMode();
    /**
     * Holds the simple name of the concrete subclass, not of this base class, because getClass()
     * is resolved at runtime.
     */
    protected final String tag = getClass().getSimpleName();
    protected String url;

    /**
     * Created in initData on the main looper, so the timeout runnable runs on the UI thread;
     * nulled in onDestroy.
     */
    protected Handler timeoutHandler;
    protected Runnable timeoutRunnable;

    /**
     * Cleared at the start of every loadWebPage; WebViewRefreshListener reloads the whole page
     * only while it is true, and otherwise just runs a script in the current page.
     */
    protected boolean needsReload = false;

    /**
     * Gates the scripts that onResume and onPause send to the page; changed through
     * enableOnResumeOnPause.
     */
    protected boolean onResumePauseEnabled = true;

    protected boolean pageReady = false;


    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        onResumePauseEnabled = enabled;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // Before initView runs, refreshLayout is null and the call is ignored, so the setting is
        // not remembered for later.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enable);
        }
    }

    /**
     * 当账号信息有更新时,是否需要刷新页面
     */
    @Override
    public void enableReloadWhenLogin(boolean reload) {
    }

    //获取初始化的url
    public abstract String getInitialUrl();

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_fragment_base_webview;
    }

    /**
     * 关闭界面
     */
    @Override
    public void close() {

    }

    @Override
    public void hideLoadingPage() {
        // Visibility is written only when it actually changes, here and in showLoadingPage and
        // hideWebView.
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        //初始化url
        url = getInitialUrl();
        timeoutHandler = new Handler(Looper.getMainLooper());
        // The runnable receives this fragment and is only scheduled by loadWebPage, never run
        // directly here.
        timeoutRunnable = new BaseWebViewFragmentLoadRunnable(this);

        // Does nothing unless initView has already created webView and webInterface, because
        // loadWebPage returns early when either is null.
        loadWebPage();
    }

    @Override
    protected void initView() {
        errorView = mRootView.findViewById(R.id.no_data_view);
        // The retry button takes the same path as the first load, so it also resets the overlays
        // and restarts the timeout.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                //刷新页面
                loadWebPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadingView = mRootView.findViewById(R.id.page_loading);

        refreshLayout = mRootView.findViewById(R.id.share_order_webView);

        //默认情况不启用下拉刷新
        enablePullToRefresh(false);

        // The refresh layout wraps the actual DWebView, and the cast assumes its refreshable view
        // is one.
        webView = (DWebView) refreshLayout.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //js调用native
        if (webView != null) {
            // This is the bridge object for JavaScript-to-native calls; loadWebPage refuses to
            // load while it is null.
            webInterface = new SceneSdkBaseWebInterface(getContext().getApplicationContext(), webView, this);
            webView.setJavascriptInterface(webInterface);
        }

        WebViewHelper.setupWebView(getContext().getApplicationContext(), webView, debugMode);

        // Set after setupWebView, which installs a plain WebChromeClient; this call replaces that
        // client, so the order must stay.
        webView.setWebChromeClient(new BaseWebViewChromeClient(BaseWebViewFragment.this));
        webView.setWebViewClient(new FragmentWebViewClient(this));

        //设置刷新监听
        refreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));

    }

    protected void loadWebPage() {
        if (webView == null || webInterface == null) {
            return;
        }

        //显示loading
        //隐藏webview
        needsReload = false;

        showLoadingPage();
        // Stops any running pull-to-refresh animation, since this load may itself have been
        // started by a pull.
        onRefreshComplete();

        if (errorView != null && errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the web view's layout space while the loading overlay is shown; nothing
        // in this method makes the web view visible again.
        hideWebView();

        //超时检测
        if (timeoutHandler != null && timeoutRunnable != null) {

            // Removing the callback first keeps only one timeout pending: two loads 10 s apart
            // leave a single timeout firing 30 000 ms after the second call.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.postDelayed(timeoutRunnable, 30 * 1000);
        }

        String pageUrl = url;

        webView.loadUrl(pageUrl);
        // Reports the same URL to the SensorsData auto-tracking helper after the real load.
        SensorsDataAutoTrackHelper.loadUrl2(webView, pageUrl);
    }

    /**
     * 隐藏webview
     */
    protected void hideWebView() {
        if (webView != null && webView.getVisibility() != View.INVISIBLE) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 当前的 Fragment 即将被销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The views and the bridge are released and their fields nulled, so loadWebPage,
        // evaluateJs and the other null-checked methods do nothing if called after destruction.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.clearAnimation();
            refreshLayout = null;
        }

        if (webView != null) {
            // destroyWebView detaches the view from its parent before destroying it.
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }

        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        timeoutHandler = null;
        timeoutRunnable = null;
    }

    /**
     * 当前的 Fragment 不可见
     */
    @Override
    public void onPause() {
        super.onPause();

        if (onResumePauseEnabled) {
            // Runs only when enabled; evaluateJs ignores a null webView or a blank script and
            // swallows errors, so this does not throw after onDestroy.
            WebViewHelper.evaluateJs(webView, com.quavafen.callshow.StringDecryptor.decrypt(""));
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void onRefreshComplete() {
        //刷新完成
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 当前的 Fragment 可见
     */
    @Override
    public void onResume() {
        super.onResume();
        if (onResumePauseEnabled) {
            WebViewHelper.evaluateJs(webView, com.quavafen.callshow.StringDecryptor.decrypt(""));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefresh() {
        if (refreshLayout != null) {
            // This only enables the pull gesture; it neither starts a refresh nor loads the page.
            refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void showLoadingPage() {
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
