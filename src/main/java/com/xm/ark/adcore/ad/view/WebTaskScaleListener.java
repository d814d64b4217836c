/*
 * Animates WebTaskView's swap between its large and small red-envelope views. Each frame scales
 * the large parent by the animated value and the small image by its complement.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.os.Build;
import android.widget.ImageView;

class WebTaskScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final WebTaskView webTaskView;

    WebTaskScaleListener(WebTaskView webTaskView) {
        this.webTaskView = webTaskView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float. For c = 0.25 the large parent is at 0.25 and the
        // small image at 0.75, so the two scales always sum to 1.
        float c = (Float)animation.getAnimatedValue();
        webTaskView.redEnvelopeBigParent.setScaleX(c);
        webTaskView.redEnvelopeBigParent.setScaleY(c);

        ImageView stateView = webTaskView.redEnvelopeSmall;
        stateView.setScaleY(1 - c);
        webTaskView.redEnvelopeSmall.setScaleX(1 - c);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
