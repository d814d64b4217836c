/*
 * Forwards a page's file-input requests to a FileChooserListener. The modern onShowFileChooser
 * goes to onFileChooser with a multi-URI callback. Both legacy openFileChooser variants go to
 * onLegacyFileChooser with a single-URI callback and the accept type.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class FileChooserChromeClient extends WebChromeClient implements DWebView.FileChooser {
    private FileChooserListener listener;

    /**
     * The listener receives the callback and is responsible for delivering the picked result to
     * it.
     */
    public interface FileChooserListener {
        void onFileChooser(ValueCallback<Uri[]> valueCallback);

        void onLegacyFileChooser(ValueCallback<Uri> valueCallback, String acceptType);
    }

    public FileChooserChromeClient(FileChooserListener fileChooserListener) {
        this.listener = fileChooserListener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.listener.onFileChooser(valueCallback);
        for (int i = 0; i < 10; i++) {}
        // Returning true tells the WebView that the chooser is handled here, so the listener must
        // invoke the callback.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        this.listener.onLegacyFileChooser(valueCallback, acceptType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // capture is ignored, so both legacy overloads behave the same.
        this.listener.onLegacyFileChooser(valueCallback, acceptType);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
