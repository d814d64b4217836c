/*
 * Consumer that fills a TextView with the first auto-start step text and then shows the view. The
 * string resource is parsed as HTML, so markup in it is rendered.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;

import unnamed.Consumer2;

public final class HosAutoStartStep1TextConsumer implements Consumer2 {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void accept(Object obj) {
        TextView textView = (TextView) obj;
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block-level elements with
        // two newlines.
        textView.setText(HtmlCompat.fromHtml(this.activity.getString(R.string.hos_start_1), 0));
        textView.setVisibility(View.VISIBLE);
    }

    public HosAutoStartStep1TextConsumer(HosAutoStartGuideActivity hosAutoStartGuideActivity) {
        this.activity = hosAutoStartGuideActivity;
    }
}
