/*
 * Consumer that sets a TextView to the first OPPO auto-start step text, rendered from HTML in
 * legacy mode. Unlike the HOS step consumers, it leaves the view's visibility unchanged.
 */
package com.test.rommatch.activity;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;

import unnamed.Consumer2;

public final class OppoA10StartHtmlConsumer implements Consumer2 {
    public final PermissionOppoA10AutoStartGuideActivity activity;

    @Override
    public final void accept(Object obj) {
        ((TextView) obj).setText(HtmlCompat.fromHtml(this.activity.getString(R.string.oppo_start_1), 0));
    }

    public OppoA10StartHtmlConsumer(PermissionOppoA10AutoStartGuideActivity permissionOppoA10AutoStartGuideActivity) {
        this.activity = permissionOppoA10AutoStartGuideActivity;
    }
}
