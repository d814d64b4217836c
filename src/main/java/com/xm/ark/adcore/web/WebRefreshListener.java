package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import unnamed.LayoutProvider;
import unnamed.RefreshListener;

class WebRefreshListener implements RefreshListener {

    final CommonWebViewActivity activity;

    WebRefreshListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull LayoutProvider refreshLayout) {
        CommonWebViewActivity.handlePullRefresh(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
