package com.xm.ark.adcore.web;

import com.quavafen.callshow.StringDecryptor;

class CommonWebViewLoadRunnable implements Runnable {
    final CommonWebViewActivity activity;

    CommonWebViewLoadRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (CommonWebViewActivity.access$16700(this.activity)) {
            CommonWebViewActivity.access$10200(activity);
            StringDecryptor.decrypt("");
        }
        CommonWebViewActivity.access$6000(activity, true);
        CommonWebViewActivity.access$13500(activity, true);
        CommonWebViewActivity.hideWebView(activity);
        activity.hideLoadingPage();
        activity.hideLoadingDialog();
        CommonWebViewActivity.showErrorView(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
