/*
 * Clears FloatingDragListener's animating flag when its snap-to-edge animation ends, so onTouch
 * handles touches again and dragging can resume.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

class DragAnimationEndListener extends AnimatorListenerAdapter {
    final FloatingDragListener owner;

    DragAnimationEndListener(FloatingDragListener o) {owner = o;}

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animating = false;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
