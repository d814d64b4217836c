/*
 * Loading indicator container that always measures as a fixed square. It ties the frame animation
 * in its inner image's background to its own visibility, stopping it when hidden and starting it
 * when shown.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.R;

/**
 * function: 通用页面加载view
 */
public class CommonPageLoading extends FrameLayout {

    private ImageView loadingView;
    /**
     * The field initialiser runs after the FrameLayout constructor returns, so getResources is
     * already usable here.
     */
    private int size = getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width);

    public CommonPageLoading(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.sceneadsdk_loading_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever size the parent allowed, while the children have still been measured
        // by super with the original specs.
        setMeasuredDimension(size, size);
    }

    @Override
    public void setVisibility(int visibility) {
        if (loadingView != null) {
            // The cast throws ClassCastException if the background is any other kind of drawable,
            // and a null background skips both start and stop.
            AnimationDrawable drawable = (AnimationDrawable) loadingView.getBackground();

            // GONE and INVISIBLE both hide the inner image and stop the animation, so it does not
            // keep running while unseen.
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                loadingView.setVisibility(GONE);
                if (drawable != null && drawable.isRunning()) {
                    drawable.stop();
                }
            } else {
                if (drawable != null && !drawable.isRunning()) {
                    drawable.start();
                }
                loadingView.setVisibility(VISIBLE);
            }
        }
        // Before inflation loadingView is null, so only this frame's own visibility changes.
        super.setVisibility(visibility);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
