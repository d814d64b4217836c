package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Base of extra JavaScript interfaces that a web page can get: the context, web view and container they serve.
 */
public class BaseWebInterface {
    private final Context mContext;
    private final WeakReference<WebView> mWebViewRef;
    private final WeakReference<IBaseWebViewContainer> mContainerRef;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        mWebViewRef = new WeakReference<>(webView);
        mContainerRef = new WeakReference<>(container);
    }

    public IBaseWebViewContainer getContainer() {
        return mContainerRef.get();
    }
}
