package com.xm.ark.base.utils;

import android.widget.TextView;

/**
 * TextView styling helpers.
 */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /**
     * Medium-weight text: a fake-bold stroke, as on devices without a medium font.
     */
    public static void setTextMedium(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            textView.invalidate();
        }
    }
}
