/*
 * Runnable that hides the activity's progress bar through ViewUtils. It keeps only the activity
 * and reads the bar when run, so it acts on whatever bar the activity holds at that time.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.utils.common.ViewUtils;

class HideViewRunnable implements Runnable {


    final CommonWebViewActivity activity;

    @Override
    public void run() {
        ViewUtils.hide(activity.progressBar);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    HideViewRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }
}
