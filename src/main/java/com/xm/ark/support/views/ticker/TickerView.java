package com.xm.ark.support.views.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view for reward numbers: a new whole number rolls up from the shown one.
 */
public class TickerView extends TextView {
    private static final long ROLL_MILLIS = 600L;
    private ValueAnimator animator;

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text) {
        setText(text, true);
    }

    /**
     * Shows the text; with animate, a whole number rolls from the number shown before.
     */
    public void setText(String text, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        Long from = parse(getText() == null ? null : getText().toString());
        Long to = parse(text);
        if (!animate || from == null || to == null || from.equals(to)) {
            super.setText(text);
            return;
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ROLL_MILLIS);
        animator.addUpdateListener(a -> super.setText(String.valueOf(Math.round((Float) a.getAnimatedValue()))));
        animator.start();
        super.setText(text);
    }

    private static Long parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
