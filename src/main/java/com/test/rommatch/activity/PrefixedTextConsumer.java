package com.test.rommatch.activity;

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
        textView.setText(StringDecryptor.decrypt("zrOm") + text + StringDecryptor.decrypt("zrOn"));
        textView.setVisibility(0);
    }

    public PrefixedTextConsumer(String text) {
        this.text = text;
    }
}
