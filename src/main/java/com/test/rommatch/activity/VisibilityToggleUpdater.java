/*
 * Animator update listener that shows or hides two TextViews together on each frame. It bases this
 * on one digit of the animated value's text form.
 */
package com.test.rommatch.activity;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class VisibilityToggleUpdater implements ValueAnimator.AnimatorUpdateListener {
    final TextView firstView;
    final TextView secondView;

    VisibilityToggleUpdater(HosGuideActivity activity, TextView view, TextView view1) {
        firstView = view;
        secondView = view1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be non-null, and its text must have a digit at index 2. An empty
        // string skips the frame and leaves visibility as it is.
        String value = animator.getAnimatedValue().toString();
        if (!TextUtils.isEmpty(value)) {
            // For example, the value 0.35 gives "3", so both views become visible. The value 0.15
            // gives "1", so both are hidden.
            Integer digit = Integer.parseInt(value.substring(2, 3));
            if (digit.intValue() >= 2 && digit.intValue() <= 9) {
                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the views' layout space, so the text around them does not shift
                // as they blink.
                firstView.setVisibility(View.INVISIBLE);
                secondView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
