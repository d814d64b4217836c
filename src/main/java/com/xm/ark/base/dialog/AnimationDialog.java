package com.xm.ark.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A full-screen translucent dialog whose content scales in on show and out on dismiss.
 */
public abstract class AnimationDialog extends Dialog {
    private static final long ANIMATION_MILLIS = 200L;
    private View contentView;
    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        ViewGroup root = findViewById(android.R.id.content);
        contentView = root != null && root.getChildCount() > 0 ? root.getChildAt(0) : null;
        init();
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        if (contentView != null) {
            contentView.startAnimation(buildAnimation(0f, 1f));
        }
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        if (contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        dismissing = true;
        Animation out = buildAnimation(1f, 0f);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(AnimationDialog.super::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    /**
     * Closes at once, without the out animation.
     */
    public void dismissNoAnimation() {
        dismissing = false;
        super.dismiss();
    }

    private static Animation buildAnimation(float from, float to) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(from, to));
        set.setDuration(ANIMATION_MILLIS);
        set.setFillAfter(true);
        return set;
    }
}
