/*
 * Static helpers shared by the web view screens: they post a wrapped JSON body to a URL, run
 * scripts, decide how a navigated URL is handled, format a URL with arguments, broadcast web
 * messages over EventBus, and configure and tear down WebView instances. setupWebView also records
 * each configured WebView in a class-wide list of weak references, guarded by the class lock.
 * Every method is static, and that list is the only shared state.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebMessageEvent;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Weak references let configured WebViews be garbage-collected; setupWebView prunes the
     * cleared entries.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    public static void postJsonToUrl(WebView webView, String url, JSONObject data) {
        // The payload goes under one key, next to two integer fields set to 0.
        JSONObject body = new JSONObject();
        try {
            body.put(com.quavafen.callshow.StringDecryptor.decrypt(""), 0);
            body.put(com.quavafen.callshow.StringDecryptor.decrypt(""), 0);
            body.put(com.quavafen.callshow.StringDecryptor.decrypt(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = body.toString().getBytes();
        // postUrl sends the bytes as a POST body, and the analytics helper then records the same
        // request.
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * A null webView, a null script and a whitespace-only script are all ignored, and any
     * exception from evaluation is printed and swallowed, so callers need no checks.
     */
    public static void evaluateJs(DWebView webView, String script) {
        try {
            if (webView != null && script != null) {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for URLs with the first two prefixes, leaving those to the web view; for
     * every other URL it returns true, which tells the caller the URL is handled. The url must not
     * be null, because startsWith is called on it directly.
     */
    public static boolean handleDeepLink(Context context, String url) {
        if (url.startsWith(com.quavafen.callshow.StringDecryptor.decrypt(""))
                || url.startsWith(com.quavafen.callshow.StringDecryptor.decrypt(""))) {
            return false;
        }
        // URLs matching any of these four prefixes are reported as handled without launching
        // anything.
        boolean skipLaunch;
        if (url.startsWith(com.quavafen.callshow.StringDecryptor.decrypt(""))) {
            skipLaunch = true;
        } else if (url.startsWith(com.quavafen.callshow.StringDecryptor.decrypt(""))) {
            skipLaunch = true;
        } else if (url.startsWith(com.quavafen.callshow.StringDecryptor.decrypt(""))) {
            skipLaunch = true;
        } else {
            skipLaunch = url.startsWith(com.quavafen.callshow.StringDecryptor.decrypt(""));
        }
        if (skipLaunch) {
            return true;
        }
        // Any other URL is handed to the system in an Intent built from it; if the launch fails,
        // for example because no app can handle it, the failure is swallowed and the URL still
        // counts as handled.
        try {
            context.startActivity(new Intent(com.quavafen.callshow.StringDecryptor.decrypt(""),
                    Uri.parse(url)));
        } catch (Exception unused) {
        }
        return true;
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Detaching from the parent before destroy() keeps the view hierarchy from holding a
            // destroyed WebView.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Inserts the non-null args right after the first character of the marker found with indexOf,
     * joins them with a separator and wraps each String arg in a prefix and a suffix. For args
     * ("a", null, 5) the null is skipped, so the output gets the wrapped "a", one separator, then
     * 5. Blank URLs and URLs without the marker come back unchanged, and a null url throws on
     * trim().
     */
    public static String formatUrl(String url, Object... args) {
        if (TextUtils.isEmpty(url.trim())) {
            return url;
        }
        int indexOf = url.indexOf(com.quavafen.callshow.StringDecryptor.decrypt(""));
        if (indexOf == -1) {
            return url;
        }
        int length = url.length();
        StringBuffer stringBuffer = new StringBuffer();
        // Keeps everything up to and including the marker's first character; the rest of the URL
        // is appended after the args.
        stringBuffer.append(url.substring(0, indexOf + 1));
        int count = 0;
        for (Object arg : args) {
            if (arg != null) {
                if (arg instanceof String) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(com.quavafen.callshow.StringDecryptor.decrypt(""));
                    sb.append(arg);
                    sb.append(com.quavafen.callshow.StringDecryptor.decrypt(""));
                    arg = sb.toString();
                }
                // count grows only for non-null args, so a leading null does not produce a stray
                // separator.
                if (count == 0) {
                    stringBuffer.append(arg);
                } else {
                    stringBuffer.append(com.quavafen.callshow.StringDecryptor.decrypt(""));
                    stringBuffer.append(arg);
                }
                count++;
            }
        }
        stringBuffer.append(url.substring(indexOf + 1, length));
        return stringBuffer.toString();
    }

    public static void postWebMessage(int type, String message) {
        // Null messages are dropped; any other message goes to every subscriber on the default
        // EventBus as a WebMessageEvent.
        if (message == null) {
            return;
        }
        EventBus.getDefault().post(new WebMessageEvent(type, message));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean debuggable) {
        if (webView != null && context != null) {
            Context applicationContext = context.getApplicationContext();
            // This static setting applies to every WebView in the process, not only to this one.
            WebView.setWebContentsDebuggingEnabled(debuggable);
            // Callers that need their own chrome client must set it after this call, as
            // BaseWebViewFragment does.
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            if (settings == null) {
                return;
            }
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setAllowFileAccess(true);
            settings.setLoadsImagesAutomatically(true);
            // -1 is WebSettings.LOAD_DEFAULT.
            settings.setCacheMode(-1);
            settings.setSupportMultipleWindows(false);
            settings.setDatabaseEnabled(true);
            // Database files go in a private app directory, since mode 0 is Context.MODE_PRIVATE.
            settings.setDatabasePath(applicationContext.getDir(com.quavafen.callshow.StringDecryptor.decrypt(""), 0).getPath());
            settings.setGeolocationEnabled(true);
            // Fixed at 100 so that page text ignores the system font scale.
            settings.setTextZoom(100);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // 记录已配置过的 WebView，同时清理已被回收的引用
            synchronized (WebViewHelper.class) {
                boolean found = false;
                if (webViewRefs == null) {
                    webViewRefs = new ArrayList<>();
                }
                ArrayList<WeakReference<WebView>> staleRefs = new ArrayList<>();
                Iterator<WeakReference<WebView>> it = webViewRefs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    WeakReference<WebView> next = it.next();
                    if (next == null) {
                        staleRefs.add(next);
                    } else if (next.get() == null) {
                        staleRefs.add(next);
                    } else if (next.get() == webView) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    webViewRefs.removeAll(staleRefs);
                    webViewRefs.add(new WeakReference<>(webView));
                }
            }
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW.
            settings.setMixedContentMode(0);
        }
    }
}
