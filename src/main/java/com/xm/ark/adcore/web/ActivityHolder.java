/*
 * Immutable holder for one CommonWebViewActivity reference, set once at construction.
 */
package com.xm.ark.adcore.web;

public final class ActivityHolder {
    public final CommonWebViewActivity activity;

    public ActivityHolder(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }
}
