/*
 * Exposes two methods that JavaScript in a WebView can call, built on BaseWebInterface. close()
 * asks the hosting container to close, and reward() sets a static flag that other code can read.
 * WebView calls such methods on its own background thread, not the UI thread.
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import unnamed.RewardFlag;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {

    public static final String NAME_INTERFACE = StringDecryptor.decrypt("");

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public void close() {
        // The container may be null, and then close() has no effect on the page.
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void reward(String param) {
        // The param string is ignored, so any call from page script counts as a reward. The static
        // flag stays true until some other code resets it.
        RewardFlag.rewarded = true;
        StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {
        }
    }
}
