/*
 * Drives the page lifecycle of a CommonWebViewActivity by clearing or setting the activity's
 * failure, back-handling and load-finished flags as pages start, fail or navigate, and by
 * refreshing its back button after each event. When a page finishes and the activity has a webUrl,
 * it loads a further URL built from the SDK's common parameters and that webUrl. Navigations that
 * are not deep links are loaded again in the same view. They are either posted as JSON or loaded
 * with extra request headers taken from the common header and common params.
 */
package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import unnamed.StringHelper;

class ActivityWebViewClient extends WebViewClient {

    /**
     * Activity whose flags and back button this client updates; it is set once in the constructor
     * and shared by every callback.
     */
    final CommonWebViewActivity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs only when the activity has a non-empty webUrl. The loaded URL joins fixed strings
        // with the common params (one substring replaced) and then webUrl.
        if (!TextUtils.isEmpty(activity.webUrl)) {
            String jsResult = StringHelper.build("",
                    StringHelper.builder(StringHelper.build("",
                    StringHelper.builder(StringHelper.builder(StringHelper.build("",
                    StringHelper.builder(com.quavafen.callshow.StringDecryptor.decrypt("")
                    + AdSdkLauncher.getCommonParams().toString()
                    .replace(com.quavafen.callshow.StringDecryptor.decrypt(""),
                    com.quavafen.callshow.StringDecryptor.decrypt("")) + com.quavafen.callshow.StringDecryptor.decrypt(""))))
                    .append(com.quavafen.callshow.StringDecryptor.decrypt("")).append(activity.webUrl)
                    .append(com.quavafen.callshow.StringDecryptor.decrypt("")).toString()))));
            String finalUrl = com.quavafen.callshow.StringDecryptor.decrypt("") + jsResult;
            view.loadUrl(finalUrl);
            // Each loadUrl is paired with the analytics helper call, so the tracker records the
            // same URL that was loaded.
            SensorsDataAutoTrackHelper.loadUrl2(view, finalUrl);
        }
        // The back button is refreshed after every finish, whether or not the extra URL was
        // loaded.
        activity.updateBackButton();
        com.quavafen.callshow.StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Starting a page clears all three flags, so state from the previous page does not carry
        // over; the error and navigation callbacks set them again.
        activity.webPageFailed = false;
        activity.backHandled = false;
        activity.webLoadFinished = false;
        activity.updateBackButton();
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.updateBackButton();
        com.quavafen.callshow.StringDecryptor.decrypt("");
        int sdkInt = Build.VERSION.SDK_INT;
        // older systems only report errors through this callback
        if (sdkInt < 23) {
            // From API 23 on, failure is set only by the request-based overload below, so the two
            // overloads never both mark the same error.
            activity.webPageFailed = true;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.updateBackButton();
        com.quavafen.callshow.StringDecryptor.decrypt("");
        // Errors for sub-resources leave webPageFailed unchanged, so only a failing main document
        // marks the page as failed.
        if (request.isForMainFrame()) {
            activity.webPageFailed = true;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Defers to the default handling, which cancels the load when an SSL error occurs.
        super.onReceivedSslError(view, handler, error);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    ActivityWebViewClient(CommonWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Always returns true, so the WebView never navigates on its own. Deep links go to
     * WebViewHelper, and every other URL is loaded here again with the activity's parameters.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.updateBackButton();
        com.quavafen.callshow.StringDecryptor.decrypt("");
        // Called before the deep-link check, so it runs for every navigation, including deep
        // links.
        CommonWebViewActivity.onPageFinishedTask(activity, view, url);
        if (WebViewHelper.handleDeepLink(activity, url)) {
            for (int i = 0; i < 10; i++) {}
            return true;
        } else {
            // Clears the back and failure flags before the new load, as onPageStarted does.
            activity.backHandled = false;
            activity.webPageFailed = false;
            try {
                JSONObject postJosn = new JSONObject();
                Map<String, String> settings = new HashMap<>();
                // With the common header on, the phead JSON (plus a logout UI style entry) and the
                // common params are put into the JSON body and also, as strings, into the header
                // map.
                if (activity.commonHeaderEnabled) {
                    JSONObject pheadJson = NetSeverUtils.getPheadJson(activity.getApplicationContext());
                    pheadJson.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdSdkLauncher.getLogoutUiStyle().toString());
                    postJosn.put(com.quavafen.callshow.StringDecryptor.decrypt(""), pheadJson);
                    settings.put(com.quavafen.callshow.StringDecryptor.decrypt(""), pheadJson.toString());
                    postJosn.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdSdkLauncher.getCommonParams());
                    settings.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdSdkLauncher.getCommonParams().toString());
                    com.quavafen.callshow.StringDecryptor.decrypt("");
                    settings.get(com.quavafen.callshow.StringDecryptor.decrypt(""));
                }
                // extraParams must be a JSON object string, and each of its keys is copied into
                // the body, replacing a same-named entry. A malformed string throws into the catch
                // below, where the error is printed and this method loads nothing.
                if (activity.extraParams != null && !TextUtils.isEmpty(activity.extraParams)) {
                    // 传入自定义的参数
                    JSONObject extraJson = new JSONObject(activity.extraParams);
                    Iterator<String> extraKeys = extraJson.keys();
                    while (extraKeys.hasNext()) {
                        String key = extraKeys.next();
                        postJosn.put(key, extraJson.get(key));
                    }
                }
                if (activity.loadWithPost) {
                    // 通过post加载url
                    WebViewHelper.postJsonToUrl(view, url, postJosn);
                } else {
                    // 通过get加载url
                    String jsonStr = postJosn.toString();
                    // In GET mode the body only chooses between the two loads. extraParams never
                    // become headers; they only make the body non-empty, so the header map is
                    // sent, and that map is empty when the common header is off.
                    if (TextUtils.isEmpty(jsonStr) || jsonStr.equals(com.quavafen.callshow.StringDecryptor.decrypt(""))) {
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    } else {
                        view.loadUrl(url, settings);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, settings);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            for (int i = 0; i < 10; i++) {}
            // Reset after the load is issued, so the activity treats the new page as not yet
            // finished.
            activity.webLoadFinished = false;
            System.currentTimeMillis();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
    }
}
