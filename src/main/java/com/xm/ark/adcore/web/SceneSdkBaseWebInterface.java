package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.LoaderMerger;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.deviceActivate.operation.OperationStateManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.statistics.StatisticsReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DownloadTracker;
import unnamed.LaunchPageHelper;
import unnamed.NotificationPermissionChecker;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * DSBridge JS交互基类
 **/
public class SceneSdkBaseWebInterface {
    private static final String TAG = StringDecryptor.decrypt("");

    /**
     * Set only by destroy(). Ad callbacks and posted UI tasks check it because they can arrive
     * after the page has gone.
     */
    protected boolean isDestory = false;

    protected Context mContext;

    /**
     * Workers for full-screen ads started by loadAdSdk, keyed by adId. The matching mAdLoaded
     * entry is true only after that worker's onAdLoaded.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();

    /**
     * Workers for banner ads placed over the page by loadAdView, kept apart from the full-screen
     * workers. hideAdView and showAdView only look here.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    private HashMap<String, Boolean> mAdLoadedForNative = new HashMap<>();

    /**
     * The web view and container are held weakly so that this bridge does not keep a closed page
     * alive. Every use goes through getWebView() or getContainer() and must allow for null.
     */
    protected WeakReference<WebView> webViewReference;
    protected WeakReference<IBaseWebViewContainer> containerReference;

    private Map<String, AdLoader> mAdLoaderMap = new HashMap<>();
    private Map<String, NativeAd<?>> mNativeADDataMap = new HashMap<>();
    private Map<String, View> mNativeAdRegViewMap = new HashMap<>();

    private String mUniqueFlag;


    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.mContext = context;
        // A random UUID per instance gives each web view its own identifier through
        // getUniqueFlag().
        mUniqueFlag = UUID.randomUUID().toString();
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(container);
    }

    private void showExitRewardViewInternal(AdModuleExcitationBean adModuleExcitationBean) {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.showExitRewardView(adModuleExcitationBean);
        }
    }

    /**
     * Builds the key for a native ad load: platform, ad id and the current time in milliseconds,
     * joined by separators. The timestamp keeps repeated loads of the same position from
     * overwriting each other. Two loads of the same position in the same millisecond get the same
     * key, and the later loader replaces the earlier one in the maps.
     */
    private static String createAdConfigKey(@NonNull final PositionConfigBean.PositionConfigItem positionConfigItem) {
        return positionConfigItem.getAdPlatform()
                + StringDecryptor.decrypt("")
                + positionConfigItem.getAdId()
                + StringDecryptor.decrypt("")
                + System.currentTimeMillis();
    }

    /**
     * 注册native ad view
     */
    private void registerNativeAdView(String nativeAdKey, NativeAd nativeAd) {
        if (getContainer() == null || mContext == null) {
            return;
        }
        //防止重复注册
        View registerView = mNativeAdRegViewMap.get(nativeAdKey);
        // A key is only ever registered once. Later calls find the stored view and do nothing.
        if (registerView == null) {
            registerView = new View(mContext);
            mNativeAdRegViewMap.put(nativeAdKey, registerView);
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(registerView);
            nativeAd.registerView(getContainer().getNativeAdGroup(), registerView);
            nativeAd.registerView(getContainer().getNativeAdGroup(), clickableViews);
        }
    }

    /**
     * The prepay info from the page must be AES-encrypted. If decryption throws, the handler gets
     * status 0 with an error message and WeChat pay is never started.
     */
    private void payWithWeChat(JSONObject args, CompletionHandler<String> handler) {
        String wxData;
        try {
            String prePayInfo = args.optString(StringDecryptor.decrypt(""));
            wxData = AESUtils.decrypt(prePayInfo);
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject ret = new JSONObject();
            try {
                ret.put(StringDecryptor.decrypt(""), 0);
                ret.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (JSONException jsonException) {
                e.printStackTrace();
            }
            handler.complete(ret.toString());
            return;
        }
        IWeChatService iWeChatService = ModuleService.getService(IWeChatService.class);
        // The handler is completed exactly once, from whichever pay callback fires: status 1 on
        // success, or status 0 with the SDK's message on failure.
        iWeChatService.pay(mContext, wxData, new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                JSONObject ret = new JSONObject();
                try {
                    ret.put(StringDecryptor.decrypt(""), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(ret.toString());
            }

            @Override
            public void payFail(int errCode, String errMsg) {
                JSONObject ret = new JSONObject();
                try {
                    ret.put(StringDecryptor.decrypt(""), 0);
                    ret.put(StringDecryptor.decrypt(""), errMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(ret.toString());
            }
        });
    }

    private void startDownloadFile(String url, String fileName) {
        DownloadTracker downloadTracker = DownloadTracker.getInstance(mContext);
        downloadTracker.download(fileName, url, null, false);
        // Toasts must be shown on the main thread. The download can be started from a bridge
        // thread, so the toast is posted there when needed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext,
                    StringDecryptor.decrypt(""),
                    Toast.LENGTH_LONG).show();
        } else {
            ThreadUtils.runInUIThread(() -> {
                ToastUtils.makeText(mContext,
                        StringDecryptor.decrypt(""),
                        Toast.LENGTH_LONG).show();
            });
        }
    }

    @JavascriptInterface
    public void appAction(JSONObject args) {
    }

    /**
     * 同意隐私协议授权
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject args) {
        if (getActivity() != null){
            AdSdkLauncher.attachActivity(getActivity());
        }
    }

    /**
     * 绑定
     */
    @JavascriptInterface
    public void bind(JSONObject args, CompletionHandler<String> handler) throws Exception {
        if (mContext == null || args == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecryptor.decrypt(""));
            String resultStr = JSON.toJSONString(result);
            handler.complete(resultStr);
            return;
        }

        // The type field picks the binding channel. When the app for that channel is missing, the
        // handler gets status 0 and a message instead of an authorization attempt.
        String type = args.optString(StringDecryptor.decrypt(""));
        if (type.equals(StringDecryptor.decrypt(""))) {
            if (AppUtils.isAppInstall(mContext, StringDecryptor.decrypt(""))) {
                IWeChatService iWeChatService = ModuleService.getService(IWeChatService.class);
                // The WeChat reply is status 1 on success, or status 0 with the SDK's error
                // message.
                iWeChatService.callWxLoginAuthorize(mContext, 2, new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        JSONObject ret = new JSONObject();
                        if (!result.isSuccess()) {
                            try {
                                ret.put(StringDecryptor.decrypt(""), 0);
                                ret.put(StringDecryptor.decrypt(""), result.getErrMsg());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                ret.put(StringDecryptor.decrypt(""), 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String resultStr = ret.toString();
                        handler.complete(resultStr);
                    }
                });
            } else {
                JSONObject ret = new JSONObject();
                try {
                    ret.put(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    ret.put(StringDecryptor.decrypt(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String resultStr = ret.toString();
                handler.complete(resultStr);
            }
        } else if (type.equals(StringDecryptor.decrypt(""))) {
            if (AppUtils.isInstallAlipay(mContext)) {
                IAliSdkService iAliSdkService = ModuleService.getService(IAliSdkService.class);
                iAliSdkService.callAliLoginAuthorize(getActivity(), true, new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put(StringDecryptor.decrypt(""), 1);
                            ret.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String resultStr = ret.toString();
                        handler.complete(resultStr);
                    }

                    @Override
                    public void onLoginFailure(String message) {
                    }
                });
            } else {
                JSONObject ret = new JSONObject();
                try {
                    ret.put(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    ret.put(StringDecryptor.decrypt(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String resultStr = ret.toString();
                handler.complete(resultStr);
            }
        }
    }

    @JavascriptInterface
    public void callWxAuthorize(JSONObject args, CompletionHandler<String> handler) throws Exception {
        if (mContext != null) {
            AdSdkLauncher.getWxLoginCallback();
        }

        // Always replies with a failed WxBindResult (code -1), whatever args hold.
        WxBindResult bindResult = new WxBindResult();
        bindResult.setSuccess(false);
        bindResult.setCode(-1);
        bindResult.setMsg(StringDecryptor.decrypt(""));
        if (handler != null) {
            handler.complete(JSON.toJSONString(bindResult));
        }
    }

    /**
     * 变更金币数量
     */
    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject args) {
    }

    /**
     * DSBridge调用jsb，校验是否有回调
     * 添加这个方法用来检查是否注册了JSB回调
     */
    @JavascriptInterface
    public void checkMethod(JSONObject args, CompletionHandler<String> handler) throws Exception {
        String methodName = args.optString(StringDecryptor.decrypt(""));
        WebView webClient = getWebView();
        boolean checkResult = false;
        // Only a DWebView can look up registered handlers. Any other web view, or none, reports 0.
        if (webClient != null && webClient instanceof DWebView) {
            DWebView dWebView = (DWebView) webClient;
            checkResult = dWebView.checkMethod(methodName);
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecryptor.decrypt(""), checkResult ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(object.toString());
    }

    /**
     * 检查权限
     */
    @JavascriptInterface
    public void checkPermission(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        if (args == null) {
            return;
        }

        String permission = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        // Null args or an empty permission name return without completing the handler. Otherwise
        // the reply holds the permission name and 1 or 0.
        boolean granted = PermissionUtils.isGranted(permission);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecryptor.decrypt(""), permission);
        jsonObject.put(StringDecryptor.decrypt(""), granted ? 1 : 0);
        handler.complete(jsonObject.toString());
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void close(JSONObject args) throws JSONException {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    /**
     * 复制文字到剪切板
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        final String text = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }

                ClipboardManager clipboard =
                        (ClipboardManager) mContext.getSystemService(StringDecryptor.decrypt(""));
                clipboard.setText(text);
            }
        }, false);
    }

    /**
     * DSBridge解密
     */
    @JavascriptInterface
    public void decryptAes(JSONObject args, CompletionHandler<String> handler) throws Exception {
        // When the payload field is absent there is no reply at all. An empty payload is sent back
        // unchanged, not decrypted.
        if (handler == null || args == null || !args.has(StringDecryptor.decrypt(""))) {
            return;
        }
        String payload = args.optString(StringDecryptor.decrypt(""));
        String decryptPayload = payload;
        if (!TextUtils.isEmpty(payload)) {
            decryptPayload = EncodeUtils.decryptPayload(payload);
        }
        handler.complete(decryptPayload);
    }

    /**
     * DSBridge加密
     */
    @JavascriptInterface
    public void encryptAes(JSONObject args, CompletionHandler<String> handler) throws Exception {
        // Same rules as decryptAes: no reply without the field, and an empty payload is echoed
        // unchanged.
        if (handler == null || args == null || !args.has(StringDecryptor.decrypt(""))) {
            return;
        }
        String payload = args.optString(StringDecryptor.decrypt(""));
        String encryptPayload = payload;
        if (!TextUtils.isEmpty(payload)) {
            encryptPayload = EncodeUtils.encryptPayloadV3(payload);
        }
        handler.complete(encryptPayload);
    }

    /**
     * Marks the interface destroyed, then drops the web view and the context. mAdWorkers is set to
     * null so that loadAdSdk and showAd return early from now on. The native maps are only
     * cleared, so they stay usable but empty. Posted UI tasks check isDestory before touching ads.
     */
    public void destroy() {
        isDestory = true;
        if (webViewReference != null) {
            webViewReference.clear();
        }
        webViewReference = null;
        mContext = null;
        if (mAdWorkers != null) {
            for (AdWorker adWorker : mAdWorkers.values()) {
                if (adWorker != null) {
                    adWorker.destroy();
                }
            }
            mAdWorkers.clear();
            mAdWorkers = null;
        }

        if(mAdWorkersForNative != null){
            for (AdWorker adWorker : mAdWorkersForNative.values()) {
                adWorker.destroy();
            }
            mAdWorkersForNative.clear();
        }

        if (mNativeAdRegViewMap != null) {
            mNativeAdRegViewMap.clear();
        }

        if (mNativeADDataMap != null) {
            mNativeADDataMap.clear();
        }

        // Every native ad loader started by loadNativeAdData is destroyed here, together with its
        // cached data and registered click views.
        if (mAdLoaderMap != null) {
            for (AdLoader adLoader : mAdLoaderMap.values()) {
                if (adLoader != null) {
                    adLoader.destroy();
                }
            }
            mAdLoaderMap.clear();
        }
    }

    /**
     * 文件下载
     */
    @JavascriptInterface
    public void downloadFile(final String url, final String fileName) {
        if (mContext == null) {
            return;
        }

        // A null or blank file name is ignored. Otherwise the download starts at once if storage
        // permission is held, or after the user grants it. Denial ends silently.
        if (fileName != null && !TextUtils.isEmpty(fileName.trim())) {
            int result = ContextCompat.checkSelfPermission(mContext,
                    StringDecryptor.decrypt(""));
            if (result == PackageManager.PERMISSION_GRANTED) {
                startDownloadFile(url, fileName);
            } else {
                PermissionUtils.permission(StringDecryptor.decrypt(""))
                        .rationale((activity, shouldRequest) -> {
                            shouldRequest.again(true);
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissionsGranted) {
                                startDownloadFile(url, fileName);
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            }
                        })
                        .theme(activity -> ScreenUtils.setFullScreen(activity))
                        .request();
            }
        }
    }

    /**
     * 设置webview是否响应手机返回事件
     */
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        // A missing flag means false, so the back key is disabled unless the page passes true. The
        // same default applies to the other enable* switches below.
        final boolean enable = args.optBoolean(StringDecryptor.decrypt(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enable);
                }
            }
        }, false);
    }

    /**
     * 设置webview是否响应生命周期
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        final boolean enable = args.optBoolean(StringDecryptor.decrypt(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enable);
                }
            }
        }, false);
    }

    /**
     * 设置是否可以下拉
     */
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        final boolean enable = args.optBoolean(StringDecryptor.decrypt(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enable);
                }
            }
        }, false);
    }

    /**
     * 设置登录成功是否需要重新加载
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        final boolean enable = args.optBoolean(StringDecryptor.decrypt(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enable);
                }
            }
        }, false);
    }

    /**
     * 设置是否上传广告平台埋点数据
     */
    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        args.optBoolean(StringDecryptor.decrypt(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                getContainer();
            }
        }, false);
    }

    protected Activity getActivity(){
        IBaseWebViewContainer container = getContainer();
        if (container != null){
            return container.getActivity();
        }
        return null;
    }

    /**
     * 获取广告请求头字符串
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject args) throws JSONException {
        // Returned directly to the calling script, not through a completion handler.
        return NetSeverUtils.getPheadJson(mContext).toString();
    }

    /**
     * 获取剪切板内容
     */
    @JavascriptInterface
    public void getClipboardText(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        // The clipboard is read on the UI thread. If the context has been cleared or reading
        // throws, the handler is never completed.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }

                try {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(StringDecryptor.decrypt(""));
                    JSONObject result = new JSONObject();
                    result.put(StringDecryptor.decrypt(""), cmb.getText());
                    handler.complete(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    protected IBaseWebViewContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * 获取当前执行步骤名称
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject args, CompletionHandler<String> handler) throws Exception {
        // A reply is sent only when both the launch parameters and their step handle exist.
        // Otherwise the page gets no answer.
        if (AdSdkLauncher.getSceneAdParams() != null) {
            if (AdSdkLauncher.getSceneAdParams().getCurrentStepHandle() != null) {
                String currentStep = AdSdkLauncher.getSceneAdParams().getCurrentStepHandle().get();
                JSONObject result = new JSONObject();
                result.put(StringDecryptor.decrypt(""), currentStep);
                handler.complete(result.toString());
            }
        }
    }

    /**
     * 获取当前网络状态
     */
    @JavascriptInterface
    public void getNetType(JSONObject args, CompletionHandler<String> handler) {
        // Always replies with a JSON object. The network state field is left out if building it
        // throws.
        JSONObject result = new JSONObject();
        try {
            String networkState = Machine.buildNetworkState(mContext);
            result.put(StringDecryptor.decrypt(""), networkState);
        } catch (Exception exception) {
        }
        handler.complete(result.toString());
    }

    /**
     * 获取当前网络状态
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject args, CompletionHandler<String> handler) throws Exception {
        // Unlike getNetType, this replies with the raw network state string, not JSON.
        handler.complete(Machine.buildNetworkState(mContext));
    }

    /**
     * 获取请求头字符串
     */
    @JavascriptInterface
    public String getPheadString(JSONObject args) throws JSONException {
        String data = AdSdkLauncher.buildRequestHeaders().toString();
        return data;
    }

    /**
     * 获取SceneSdk状态
     */
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject args) throws JSONException {
        // Always returns an empty string.
        return "";
    }

    /**
     * 获取该webview对应的唯一标识
     */
    public String getUniqueFlag() {
        return mUniqueFlag;
    }

    protected WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    /**
     * 隐藏广告View
     */
    @JavascriptInterface
    public void hideAdView(final JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory || mAdWorkersForNative == null) {
                    return;
                }

                String adId = args.optString(StringDecryptor.decrypt(""));
                final AdWorker worker = mAdWorkersForNative.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    ViewGroup bannerConatiner = params.getBannerContainer();
                    if (bannerConatiner != null) {
                        // Hides the banner without detaching it. showAdView can show it again
                        // without another load.
                        bannerConatiner.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
    }

    /**
     * 隐藏加载提示框
     */
    @JavascriptInterface
    public void hideLoadingDialog(JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    /**
     * 隐藏加载中页面
     */
    @JavascriptInterface
    public void hideLoadingPage(JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);
    }

    /**
     * 隐藏激励视频广告提示页面
     */
    @JavascriptInterface
    public void hideVideoAdTip(JSONObject args) throws Exception {
    }

    /**
     * 是否安装应用
     */
    @JavascriptInterface
    public void isAppInstall(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        if (args == null) {
            return;
        }

        String packageName = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        boolean isInstalled = AppUtils.isAppInstall(mContext, packageName);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecryptor.decrypt(""), isInstalled ? 1 : 0);
        handler.complete(jsonObject.toString());
    }

    /**
     * 判断下载任务是否已完成
     */
    @JavascriptInterface
    public void isDownloadFinish(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        if (args == null) {
            return;
        }
    }

    /**
     * 检查是否打开了通知
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(StringDecryptor.decrypt(""), (NotificationPermissionChecker.isNotificationEnabled(mContext) ? 1 : 0));
        handler.complete(result.toString());
    }

    /**
     * 打开第三方APP
     */
    @JavascriptInterface
    public void launchApp(JSONObject args, CompletionHandler<String> handler) {
        // Null args, an empty package name or a failed launch all give status 0. Only a successful
        // launch gives 1.
        JSONObject result = new JSONObject();
        if (args == null) {
            try {
                result.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }

        String packageName = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(packageName)) {
            try {
                result.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
        } else {
            boolean launchApp = AppUtils.launchApp(mContext, packageName);
            try {
                result.put(StringDecryptor.decrypt(""), launchApp ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
        }
    }

    /**
     * 打开应用详情设置页面
     */
    @JavascriptInterface
    public void launchAppSetting(JSONObject args) {
        if (getActivity() != null) {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 展示H5
     */
    @JavascriptInterface
    public void launchH5(JSONObject object) {
        // The deep link is built by putting cdn and url between fixed text parts. Missing fields
        // become empty strings.
        String cdn = object.optString(StringDecryptor.decrypt(""));
        String url = object.optString(StringDecryptor.decrypt(""));
        if (getActivity() != null) {
            DeepLinkLauncher.launch(
                    getActivity(), StringDecryptor.decrypt("")
                            + cdn
                            + StringDecryptor.decrypt("")
                            + url
                            + StringDecryptor.decrypt("")
            );
        }
    }

    /**
     * 展示小程序
     */
    @JavascriptInterface
    public void launchMini(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }
    }

    /**
     * 展示聚合页
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject args) throws JSONException {
        String target = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.equals(target, StringDecryptor.decrypt(""))) {
            // For one particular target, LaunchPageHelper may defer the launch with a runnable
            // that keeps args. When it returns true the page is opened later, so it must not be
            // opened here as well.
            if (LaunchPageHelper.checkLaunch(new JsonSaveRunnable(this, args))) {
                return;
            }
        }
        AdSdkLauncher.openLaunchPage(mContext, args.toString());
    }

    /**
     * 加载广告
     */
    @JavascriptInterface
    public void loadAdSdk(JSONObject args, final CompletionHandler<String> callback) throws JSONException {
        if (args == null || mAdWorkers == null) {
            return;
        }

        final String adId = args.optString(StringDecryptor.decrypt(""));
        String activityEntrance = args.optString(StringDecryptor.decrypt(""));
        String activitySource = args.optString(StringDecryptor.decrypt(""));

        // One resultJson is shared by every event of this load. Each event overwrites the status
        // field before sending. Failed (2), show failed (5) and closed (6) finish the callback
        // with complete. Loaded (1), clicked (3), showed (4), video finished (7), stimulate
        // success (8) and reward finished (9) are sent as progress data. Every event is also
        // pushed to the page through loadUrl.
        final JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecryptor.decrypt(""), adId);
        AdWorker worker = mAdWorkers.get(adId);
        // A previous worker for this adId is destroyed rather than reused. Its listener is tied to
        // the earlier callback and the earlier resultJson.
        if (worker != null) {
            // 旧的广告对象回调绑定在上一次的callback上，重新创建以回调本次的callback
            worker.destroy();
            worker = null;
        }
        // The flag goes back to false before loading. showAd only shows a worker whose onAdLoaded
        // has set it to true again.
        mAdLoaded.put(adId, false);

        if (worker == null) {
            SceneAdRequest sceneAdRequest = new SceneAdRequest(adId);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            // The context is cast to Activity here, so ads can only be loaded when this interface
            // was built with an Activity context.
            worker = new AdWorker((Activity) mContext, sceneAdRequest, null, new IAdListener() {
                @Override
                public void onAdShowed() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 4);
                        callback.setProgressData(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 2);
                        callback.complete(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 5);
                        callback.complete(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdLoaded() {
                    mAdLoaded.put(adId, true);
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 1);
                        callback.setProgressData(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onVideoFinish() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 7);
                        callback.setProgressData(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onAdClosed() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 6);
                        callback.complete(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdClicked() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 3);
                        callback.setProgressData(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 8);
                        callback.setProgressData(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onRewardFinish() {
                    try {
                        resultJson.put(StringDecryptor.decrypt(""), 9);
                        callback.setProgressData(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecryptor.decrypt("")
                                + resultJson.toString() + StringDecryptor.decrypt("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }
            });
            // The worker is stored so that showAd can find it by adId and destroy() can release
            // it.
            mAdWorkers.put(adId, worker);
        }

        // load() runs for both a new worker and a recreated one. The page's adId always triggers a
        // fresh load.
        worker.load();
    }

    /**
     * 加载广告View
     */
    @JavascriptInterface
    public void loadAdView(JSONObject args) throws JSONException {
        if (args == null || mContext == null) {
            return;
        }

        final String adId = args.optString(StringDecryptor.decrypt(""));
        String activityEntrance = args.optString(StringDecryptor.decrypt(""));
        String activitySource = args.optString(StringDecryptor.decrypt(""));
        //宽度,0表示使用默认
        final int width = PxUtils.dip2px((float) args.optDouble(StringDecryptor.decrypt("")));

        final JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecryptor.decrypt(""), adId);
        // Native (banner) workers are created once per adId and reused. Only the loaded flag is
        // reset, so showAdView refuses to move the banner until this load reports onAdLoaded.
        AdWorker nativeWorker = mAdWorkersForNative.get(adId);
        mAdLoadedForNative.put(adId, false);
        if (nativeWorker == null) {
            //设置父容器,广告容器
            FrameLayout bannerContainerView = new FrameLayout(mContext);
            //如果有宽度设置宽度
            if (width > 0) {
                bannerContainerView.setLeft(0);
                bannerContainerView.setRight(width);
            }
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bannerContainerView);
            SceneAdRequest sceneAdRequest = new SceneAdRequest(adId);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            nativeWorker = new AdWorker((Activity) mContext, sceneAdRequest, params);
            mAdWorkersForNative.put(adId, nativeWorker);
        }
        // A new listener replaces the previous one on every call, even when the worker is reused.
        // Events for this adId therefore always write into the resultJson of the latest call.
        nativeWorker.setAdListener(new ResponseCallback() {
            @Override
            public void onAdLoaded() {
                // Loads that finish after destroy() are ignored, so nothing is added to a page
                // that has gone.
                if (isDestory) {
                    return;
                }
                mAdLoadedForNative.put(adId, true);

                //广告加载完成
                try {
                    resultJson.put(StringDecryptor.decrypt(""), 1);
                } catch (JSONException e) {
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecryptor.decrypt("") + resultJson.toString() + StringDecryptor.decrypt("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }

                final AdWorker worker = mAdWorkersForNative.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    IBaseWebViewContainer container = getContainer();
                    if (container != null) {
                        ViewGroup containerView = container.getBannerContainer();
                        if (containerView == null) {
                            return;
                        }

                        if (params != null) {
                            ViewGroup bannerConatiner = params.getBannerContainer();
                            if (bannerConatiner != null) {
                                // The container is attached to the host's banner group only the
                                // first time. Later loads reuse the same attached container.
                                if (bannerConatiner.getParent() == null) {
                                    containerView.addView(bannerConatiner, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }

                                // Any view left from an earlier load of the same adId is removed
                                // first, so the container only ever holds the current ad.
                                bannerConatiner.removeAllViews();
                                ViewGroup.LayoutParams layoutparams = bannerConatiner.getLayoutParams();
                                // A width of 0 or less means "use the default", which is to fill
                                // the parent. Otherwise the pixel width from the page is used.
                                layoutparams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                                bannerConatiner.setLayoutParams(layoutparams);

                                // The container's activity is preferred for showing. The context
                                // cast to Activity is the fallback.
                                Activity activity = getActivity();
                                if(activity == null){
                                    activity = (Activity) mContext;
                                }
                                //显示
                                worker.show(activity);
                                // The banner is shown while invisible and moved one screen width
                                // plus 100 px off to the right. This lets the ad lay out and
                                // measure without flashing on screen. showAdView later moves it to
                                // the requested position and makes it visible.
                                bannerConatiner.setVisibility(View.INVISIBLE);
                                bannerConatiner.animate().translationX(ScreenUtils.getScreenWidth() + 100).setDuration(0).start();

                                // The resize task is posted to the banner container, so it runs
                                // after the pending layout pass. By then the ad view added by
                                // show() has a measured size that can be reported to the page.
                                bannerConatiner.post(new WebViewResizeTask(this, resultJson, width, bannerConatiner, adId, webView));
                            }
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                if (isDestory) {
                    return;
                }

                try {
                    resultJson.put(StringDecryptor.decrypt(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecryptor.decrypt("") + resultJson.toString() + StringDecryptor.decrypt("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    resultJson.put(StringDecryptor.decrypt(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecryptor.decrypt("") + resultJson.toString() + StringDecryptor.decrypt("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }

            @Override
            public void onAdClosed() {
                try {
                    resultJson.put(StringDecryptor.decrypt(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecryptor.decrypt("") + resultJson.toString() + StringDecryptor.decrypt("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }

            @Override
            public void onAdShowFailed() {
                try {
                    resultJson.put(StringDecryptor.decrypt(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecryptor.decrypt("") + resultJson.toString() + StringDecryptor.decrypt("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }

            @Override
            public void onAdShowed() {
                try {
                    resultJson.put(StringDecryptor.decrypt(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecryptor.decrypt("") + resultJson.toString() + StringDecryptor.decrypt("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        });
        nativeWorker.load();
    }

    /**
     * 加载原生广告信息
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject args, final CompletionHandler<String> callback) throws Exception {
        if (args == null) {
            return;
        }

        // Args are parsed straight into a position config. A missing config or an unknown platform
        // completes the callback at once with a fixed reply.
        final PositionConfigBean.PositionConfigItem positionConfigItem = JSON.parseObject(args.toString(),
                PositionConfigBean.PositionConfigItem.class);
        if (positionConfigItem == null) {
            if (callback != null) {
                callback.complete(StringDecryptor.decrypt(""));
            }
            return;
        }

        AdSource adSource = AdSourceManager.requireInstance()
                .getSource(positionConfigItem.getAdPlatform());
        if (adSource == null) {
            if (callback != null) {
                callback.complete(StringDecryptor.decrypt(""));
            }
            return;
        }

        final String cacheKey = createAdConfigKey(positionConfigItem);

        AdLoader adLoader = LoaderMerger.createAdLoader(getActivity(), adSource, positionConfigItem, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                AdLoader adLoader = mAdLoaderMap.get(cacheKey);
                if (adLoader != null) {
                    if (adLoader.getNativeADData() != null) {
                        NativeAd<?> nativeADData = adLoader.getNativeADData();
                        JSONObject nativeObject = nativeADData.toJSONData();
                        try {
                            // The cache key is sent back to the page inside the ad data. The page
                            // passes it to registerNativeAd and nativeAdClick to find this
                            // NativeAd again.
                            nativeObject.put(StringDecryptor.decrypt(""), cacheKey);
                        } catch (JSONException e) {
                        }
                        mNativeADDataMap.put(cacheKey, nativeADData);

                        if (callback != null) {
                            callback.complete(StringDecryptor.decrypt("")
                                    + nativeObject.toString() + StringDecryptor.decrypt(""));
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                if (callback != null) {
                    callback.complete(StringDecryptor.decrypt("") + errorMessage
                            + StringDecryptor.decrypt(""));
                }
            }
        }, null, positionConfigItem.getAdId());

        SceneAdRequest sceneAdRequest = new SceneAdRequest(positionConfigItem.getAdId());
        adLoader.setSceneAdRequest(sceneAdRequest);
        // The loader must be stored under cacheKey before load() runs. onAdLoaded fetches it back
        // from the map by that key, and if it is missing the page never receives the data.
        mAdLoaderMap.put(cacheKey, adLoader);

        adLoader.load();
    }

    @JavascriptInterface
    public void login(JSONObject args, CompletionHandler<String> handler) {
        if (args == null) {
            return;
        }
        AdSdkLauncher.gotoLogin();
    }

    @JavascriptInterface
    public void nativeAdClick(final JSONObject object) {
        if (object == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The native ad is registered first, so its click view exists before the simulated
                // click below.
                registerNativeAd(object);
                String nativeAdKey = object.optString(StringDecryptor.decrypt(""));
                View clickView = mNativeAdRegViewMap.get(nativeAdKey);
                if (clickView != null) {
                    clickView.performClick();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void onRefreshComplete(JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    /**
     * 打开登出页面
     */
    @JavascriptInterface
    public void openLogoutPage(JSONObject args) {
        if (getActivity() != null) {
            AdSdkLauncher.openWebPage(getActivity());
        }
    }

    /**
     * 打开应用通知设置页面，用于引导用户开启应用通知
     */
    @JavascriptInterface
    public void openNotification(JSONObject args) throws JSONException {
        int uid = NotificationPermissionChecker.DEFAULT_FLAG;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The intent depends on the device model first, then on the API level. Android O and later
        // take the package name and uid as extras. Older versions use a package URI in the data.
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
        if (StringDecryptor.decrypt("").equals(Build.MODEL)) {
            intent.setAction(StringDecryptor.decrypt(""));
            intent.setData(Uri.fromParts(StringDecryptor.decrypt(""), mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), mContext.getPackageName());
            intent.putExtra(StringDecryptor.decrypt(""), mContext.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), mContext.getPackageName());
            intent.putExtra(StringDecryptor.decrypt(""), mContext.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecryptor.decrypt(""));
            intent.setData(Uri.fromParts(StringDecryptor.decrypt(""), mContext.getPackageName(), null));
        }
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject args) throws JSONException {
    }

    /**
     * 开启大转盘
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        if (AdSdkLauncher.isDebugMode()) {
            Toast toast = Toast.makeText(mContext,
                    StringDecryptor.decrypt(""),
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void pay(final JSONObject args, final CompletionHandler<String> handler) throws JSONException {
        if (mContext == null || args == null) {
            JSONObject ret = new JSONObject();
            try {
                ret.put(StringDecryptor.decrypt(""), 0);
                ret.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(ret.toString());
            return;
        }

        // Only one payment option is handled, and it runs on the UI thread. Any other option
        // returns without completing the handler.
        String options = args.optString(StringDecryptor.decrypt(""));
        if (options.equals(StringDecryptor.decrypt(""))) {
            ThreadUtils.runInUIThread(() -> {
                payWithWeChat(args, handler);
            }, false);
        }
    }

    /**
     * 滑到顶部刷新
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void refreshWebViewSize(final JSONObject args) {
    }

    /**
     * 注册不同视图下的nativeAD
     */
    @JavascriptInterface
    public void registerNativeAd(JSONObject args) {
        if (args == null) {
            return;
        }

        String nativeAdKey = args.optString(StringDecryptor.decrypt(""));
        NativeAd<?> nativeAD = mNativeADDataMap.get(nativeAdKey);
        if (nativeAD != null) {
            // Registration touches views, so it runs on the UI thread. Keys with no cached native
            // ad data are ignored.
            ThreadUtils.runInUIThread(() -> registerNativeAdView(nativeAdKey, nativeAD), false);
        }
    }

    @JavascriptInterface
    public void reload(final JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    /**
     * 请求权限
     */
    @JavascriptInterface
    public void requestPermission(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        if (args == null) {
            return;
        }
        String permission = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecryptor.decrypt(""), permission);
        // Reply rules: 1 when the permission is already held or gets granted, -1 plus a message
        // when denied. Null args or an empty permission return without any reply.
        if (!PermissionUtils.isGranted(permission)) {
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            try {
                                jsonObject.put(StringDecryptor.decrypt(""), 1);
                                handler.complete(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied() {
                            try {
                                jsonObject.put(StringDecryptor.decrypt(""), -1);
                                jsonObject.put(StringDecryptor.decrypt(""),
                                        StringDecryptor.decrypt(""));
                                handler.complete(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .request();
        } else {
            jsonObject.put(StringDecryptor.decrypt(""), 1);
            handler.complete(jsonObject.toString());
        }
    }

    /**
     * 键值对存储，获取数据
     */
    @JavascriptInterface
    public String sGetItem(JSONObject args) {
        String topic = args.optString(StringDecryptor.decrypt(""));
        String key = args.optString(StringDecryptor.decrypt(""), "");
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(mContext, StringDecryptor.decrypt(""));
        String string = sharePrefenceUtils.getString(StringDecryptor.decrypt("") + topic);
        if (!TextUtils.isEmpty(string)) {
            key = string;
        }
        return key;
    }

    @JavascriptInterface
    public void sRemoveItem(JSONObject args) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(mContext, StringDecryptor.decrypt(""));
        // The entry removed is the prefix plus this field's value.
        String key = args.optString(StringDecryptor.decrypt(""));
        sharePrefenceUtils.remove(StringDecryptor.decrypt("") + key);
    }

    /**
     * 键值对存储，设置数据
     */
    @JavascriptInterface
    public boolean sSetItem(JSONObject args) {
        // Stores the second field under the same prefix-plus-topic key that sGetItem reads, and
        // always reports true.
        String topic = args.optString(StringDecryptor.decrypt(""));
        String key = args.optString(StringDecryptor.decrypt(""));
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(mContext, StringDecryptor.decrypt(""));
        sharePrefenceUtils.putString(StringDecryptor.decrypt("") + topic, key);
        return true;
    }

    @JavascriptInterface
    public void sendMessage(JSONObject args) throws Exception {
        if (args == null) {
            return;
        }

        String name = args.optString(StringDecryptor.decrypt(""));
        String topic = args.optString(StringDecryptor.decrypt(""));
        AdSdkLauncher.postEvent(name, topic);
    }

    /**
     * js控制工具栏标题及左右按钮
     */
    @JavascriptInterface
    public void setActionButtons(JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new SetActionButtonsRunnable(this, args), false);
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject args) throws JSONException {
        String source = args.optString(StringDecryptor.decrypt(""));
        AdSdkLauncher.setPendingSource(source);
    }

    /**
     * 展示广告
     */
    @JavascriptInterface
    public void showAd(JSONObject args) throws JSONException {
        if (mAdWorkers == null) {
            return;
        }

        final String adId = args.optString(StringDecryptor.decrypt(""));
        final AdWorker worker = mAdWorkers.get(adId);
        // Shows only a worker whose load has completed. The show itself runs on the UI thread and
        // is skipped if destroy() ran in between.
        if (worker != null && mAdLoaded.get(adId)) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestory) {
                        return;
                    }

                    // The container's activity is preferred. The constructor context, cast to
                    // Activity, is the fallback.
                    Activity activity = getActivity();
                    if (activity == null) {
                        activity = (Activity) mContext;
                    }
                    worker.show(activity);
                }
            }, false);
        }
    }

    /**
     * 动态修改bannerView的位置
     */
    @JavascriptInterface
    public void showAdView(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        //单位是dp
        final int x = PxUtils.dip2px(args.optInt(StringDecryptor.decrypt("")));
        final int y = PxUtils.dip2px(args.optInt(StringDecryptor.decrypt("")));

        final String adId = args.optString(StringDecryptor.decrypt(""));
        final AdWorker nativeWorker = mAdWorkersForNative.get(adId);
        // The banner can only be positioned after its loadAdView call has reported onAdLoaded for
        // this adId.
        if (nativeWorker != null && mAdLoadedForNative.get(adId)) {
            ThreadUtils.runInUIThread(new Runnable() {

                @Override
                public void run() {
                    if (isDestory) {
                        return;
                    }

                    AdWorkerParams params = nativeWorker.getParams();
                    if (params != null) {
                        ViewGroup bannerConatiner = params.getBannerContainer();
                        if (bannerConatiner != null) {
                            bannerConatiner.animate().setDuration(0).x(x).y(y).start();
                            bannerConatiner.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void showExitRewardView(JSONObject args) throws Exception {
        AdModuleExcitationBean adModuleExcitationBean = null;
        // Null args pass a null bean on to the container.
        if (args != null) {
            adModuleExcitationBean = JSON.parseObject(args.toString(), AdModuleExcitationBean.class);
        }
        AdModuleExcitationBean bean = adModuleExcitationBean;
        ThreadUtils.runInUIThread(() -> showExitRewardViewInternal(bean));
    }

    /**
     * 展示通用获奖弹框
     */
    @JavascriptInterface
    public void showGeneralWinningDialog(JSONObject args) throws JSONException {
        SceneAdPath sceneAdPath = new SceneAdPath();
        if (args != null) {
            JSONObject paramHashMap = args.optJSONObject(StringDecryptor.decrypt(""));
            if (paramHashMap != null) {
                String activityEntrance = paramHashMap.optString(StringDecryptor.decrypt(""));
                String activitySource = paramHashMap.optString(StringDecryptor.decrypt(""));
                sceneAdPath.setActivityEntrance(activityEntrance);
                sceneAdPath.setActivitySource(activitySource);
            }
        }

        // With no args the dialog gets an empty JSON string and a path without entrance or source.
        String jsonStr = args == null ? "" : args.toString();

        int rewardCoins = AdSdkLauncher.UNSET_FLAG;
        ISupportService iSupportService = ModuleService.getService(ISupportService.class);
        iSupportService.showGeneralWinningDialog(jsonStr, sceneAdPath);
    }

    /**
     * 显示加载提示框
     */
    @JavascriptInterface
    public void showLoadingDialog(JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    /**
     * 显示加载中页面
     */
    @JavascriptInterface
    public void showLoadingPage(final JSONObject args) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    /**
     * 展示奖励页
     */
    @JavascriptInterface
    public void showRewardView(JSONObject args) throws Exception {
        AdModuleExcitationBean adModuleExcitationBean = null;
        if (args != null) {
            adModuleExcitationBean = JSON.parseObject(args.toString(), AdModuleExcitationBean.class);
        }
        ThreadUtils.runInUIThread(new ShowRewardRunnable(this, adModuleExcitationBean));
    }


    /**
     * 展示激励视频广告提示页面
     */
    @JavascriptInterface
    public void showVideoAdTip(JSONObject args) throws Exception {
        if (args == null) {
            return;
        }
    }

    /**
     * 用于对请求body进行签名
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject args, CompletionHandler<String> handler) throws Exception {
        JSONObject result = new JSONObject();
        String body = args.optString(StringDecryptor.decrypt(""));
        String sign = "";
        // An empty body is not signed, and the reply carries an empty sign.
        if (!TextUtils.isEmpty(body)) {
            sign = AdSdkLauncher.signRequestBody(body);
        }
        result.put(StringDecryptor.decrypt(""), sign);
        handler.complete(result.toString());
    }

    /**
     * 注销确认
     */
    @JavascriptInterface
    public void sureLogoutAccount(final JSONObject args) throws Exception {
        // The pending logout is marked before the page closes, so it is already recorded when the
        // container goes away.
        LogoutHintActivity.markLogoutPending();
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        // The before-logout hint is created by reflection and run in place. Any failure, including
        // missing launch parameters, is caught, so the cancel state below is always saved.
        try {
            if (AdSdkLauncher.getSceneAdParams().getBeforeLogoutHint() != null) {
                ((IBeforeLogoutHint) AdSdkLauncher.getSceneAdParams()
                        .getBeforeLogoutHint().newInstance()).run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cancel state is saved with the current time in milliseconds.
        OperationStateManager.getInstance().saveCancelState(true, true,
                System.currentTimeMillis());
    }

    /**
     * 弹出提示
     */
    @JavascriptInterface
    public void toast(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        // Empty messages are dropped. The toast is shown on the UI thread and skipped once the
        // context has been cleared.
        final String message = args.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                ToastUtils.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * 尝试静默绑定微信
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject args, CompletionHandler<String> handler) throws Exception {
        // As in callWxAuthorize, the reply is always a failed WxBindResult with code -1.
        if (mContext != null) {
            AdSdkLauncher.getWxLoginCallback();
        }
        WxBindResult bindResult = new WxBindResult();
        bindResult.setSuccess(false);
        bindResult.setCode(-1);
        bindResult.setMsg(StringDecryptor.decrypt(""));
        if (handler != null) {
            handler.complete(JSON.toJSONString(bindResult));
        }
    }

    /**
     * 更新提示状态
     */
    @JavascriptInterface
    public void updateTipStatus(final JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.updateTipStatus(args.optInt(StringDecryptor.decrypt("")));
                }
            }
        }, false);
    }

    /**
     * 曝光上报
     */
    @JavascriptInterface
    public void uploadActivityShow(JSONObject args) {
        if (mContext == null) {
            return;
        }

        String activityEntrance = args.optString(StringDecryptor.decrypt(""));
        String activitySource = args.optString(StringDecryptor.decrypt(""));
        StatisticsReporter.getInstance(mContext)
                .reportUserEvent(activityEntrance, activitySource);
    }

    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject args) throws JSONException {
        AdSdkLauncher.openLaunchPage(mContext, args.toString());
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    public void downloadFile(JSONObject args) {
        if (args == null) {
            return;
        }
    }

    @JavascriptInterface
    public void filterApp(JSONObject args) {
    }

    /**
     * 原生广告的回调，持有所属的网页接口（布局变化时据此判断页面是否已销毁）
     */
    abstract class ResponseCallback extends AdEventListener {
        final SceneSdkBaseWebInterface outer = SceneSdkBaseWebInterface.this;
    }
}
