/*
 * Consumer2 that fills a TextView with the hos_start_2_1 string resource formatted with the stored
 * text. The result is rendered as HTML, and the view is then made visible.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;

import java.util.Objects;

import unnamed.Consumer2;

public final class HtmlTextBinder implements Consumer2 {
    public final HosAutoStartGuideActivity activity;
    public final String text;

    @Override
    public final void accept(Object o) {
        Activity activity = this.activity;
        String text = this.text;
        TextView view = (TextView) o;
        // Throws a NullPointerException when no activity was given, because the activity is needed
        // to resolve the string resource.
        Objects.requireNonNull(activity);
        // The stored text becomes the format argument of the resource. The formatted string is
        // parsed with flag 0, HtmlCompat's legacy mode, so markup in the resource renders as
        // styled text.
        view.setText(HtmlCompat.fromHtml(activity.getString(R.string.hos_start_2_1, text), 0));
        view.setVisibility(View.VISIBLE);
    }

    public HtmlTextBinder(HosAutoStartGuideActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
}
