/*
 * Consumer2 that sets the stored string on the TextView it receives and then makes the view
 * visible.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import unnamed.Consumer2;

public final class TextBindConsumer implements Consumer2 {
    public final String text;

    @Override
    public final void accept(Object o) {
        String text = this.text;
        TextView view = (TextView) o;
        int unused = HosAutoStartGuideActivity.DEFAULT_STATE;
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    public TextBindConsumer(String text) {
        this.text = text;
    }
}
