/*
 * Runnable that puts a CommonWebViewActivity into its failed-load state. It sets the loaded and
 * failed flags, hides the web view, loading page and loading dialog, then shows the error view
 * through the activity's static helper.
 */
package com.xm.ark.adcore.web;

import com.quavafen.callshow.StringDecryptor;

class CommonWebViewLoadRunnable implements Runnable {
    final CommonWebViewActivity activity;

    CommonWebViewLoadRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When debugEnabled is set, the back button is refreshed first.
        if (this.activity.debugEnabled) {
            activity.updateBackButton();
            StringDecryptor.decrypt("");
        }
        activity.pageLoaded = true;
        activity.webPageFailed = true;
        CommonWebViewActivity.hideWebView(activity);
        activity.hideLoadingPage();
        activity.hideLoadingDialog();
        CommonWebViewActivity.showErrorView(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
