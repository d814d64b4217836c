/*
 * Consumer that sets a TextView to the stored text placed between two strings returned by
 * StringDecryptor, then makes the view visible.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import com.quavafen.callshow.StringDecryptor;

import unnamed.Consumer2;

public final class PrefixedTextConsumer implements Consumer2 {
    public final String text;

    @Override
    public final void accept(Object obj) {
        String text = this.text;
        TextView textView = (TextView) obj;
        int i = HosGuideActivity.DEFAULT_INT;
        // Java string concatenation turns a null stored text into the word null instead of
        // throwing.
        textView.setText(StringDecryptor.decrypt("zrOm") + text + StringDecryptor.decrypt("zrOn"));
        textView.setVisibility(View.VISIBLE);
    }

    public PrefixedTextConsumer(String text) {
        this.text = text;
    }
}
