/*
 * Base AnimationListener for anonymous subclasses such as the one in CommonRewardGiftView, which
 * overrides only onAnimationEnd and leaves the start and repeat callbacks to this class.
 */
package com.xm.ark.support.views.others;

import android.os.Build;
import android.view.animation.Animation;

public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        for (int i = 0; i < 10; i++) {}
    }
}
