/*
 * Callbacks for a web page's title, load progress, completion and each URL being loaded.
 */
package com.xm.ark.adcore.web;

public interface WebViewCallback {

    void onTitleReceived(String title);

    void onProgressChanged(int newProgress);

    void onComplete();

    void onUrlLoading(String url);
}
