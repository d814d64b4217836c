/*
 * Runnable that holds a CommonWebViewActivity and, when run, only passes it to clearFileCallbacks.
 */
package com.xm.ark.adcore.web;

class CommonWebViewTimeoutTask implements Runnable {
    final CommonWebViewActivity activity;

    CommonWebViewTimeoutTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonWebViewActivity.clearFileCallbacks(activity);
    }
}
