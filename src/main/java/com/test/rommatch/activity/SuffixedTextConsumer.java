/*
 * Consumer that sets a TextView to the stored text surrounded by two strings from StringDecryptor
 * and then makes the view visible.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import com.quavafen.callshow.StringDecryptor;

import unnamed.Consumer2;

public final class SuffixedTextConsumer implements Consumer2 {
    public final String text;

    @Override
    public final void accept(Object obj) {
        String text = this.text;
        TextView textView = (TextView) obj;
        int i = HosGuideActivity.DEFAULT_INT;
        // A null stored text is concatenated as the word null.
        textView.setText(StringDecryptor.decrypt("") + text + StringDecryptor.decrypt(""));
        textView.setVisibility(View.VISIBLE);
    }

    public SuffixedTextConsumer(String text) {
        this.text = text;
    }
}
