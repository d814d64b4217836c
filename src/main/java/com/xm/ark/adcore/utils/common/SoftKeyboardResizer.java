/*
 * Resizes the activity's first content child so it fits above the on-screen keyboard. The
 * constructor takes the content frame and its first child, registers a global layout listener on
 * that child and keeps its layout params. On each layout pass adjustForKeyboard compares the
 * visible window height with the last seen value and, only when it changed, rewrites the params'
 * height and requests layout. removeLayoutListener detaches the listener, after which no further
 * resizing happens.
 */
package com.xm.ark.adcore.utils.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

/**
 * 软键盘适配
 *
 */
public class SoftKeyboardResizer {

    private View contentChild;

    private FrameLayout.LayoutParams contentParams;

    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always runs an
     * adjustment.
     */
    private int lastVisibleHeight;

    private final FrameLayout contentView;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardResizer(Activity activity) {
        // The content frame must already have a child at index 0, meaning the content view has to
        // be set before construction, or the listener registration fails.
        this.contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentChild = this.contentView.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard(SoftKeyboardResizer.this);
            }
        };
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        contentParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    public void removeLayoutListener() {
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Clearing the field makes repeated calls no-ops.
            layoutListener = null;
        }
    }

    static void adjustForKeyboard(SoftKeyboardResizer softKeyboardResizer) {
        Rect contentAreaOfWindowBounds = new Rect();
        softKeyboardResizer.contentChild.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds);
        int usableHeightNow = contentAreaOfWindowBounds.bottom - contentAreaOfWindowBounds.top;
        if (usableHeightNow != softKeyboardResizer.lastVisibleHeight) {
            // Example: measured height 2000 and visible height 1200 give a difference of 800, more
            // than 2000/4 = 500, so the child becomes 1200 plus the status bar height; visible
            // height 1900 gives 100, so it goes back to 2000.
            int heightContentDiff = softKeyboardResizer.contentView.getMeasuredHeight() - usableHeightNow;
            if (heightContentDiff > softKeyboardResizer.contentView.getMeasuredHeight() / 4)
            {
                // more than 1/4 of the height is covered, so the keyboard is taken as visible:
                // shrink the root view to the visible height plus the status bar height
                softKeyboardResizer.contentParams.height = softKeyboardResizer.contentView.getMeasuredHeight() - heightContentDiff + StatusBarUtil.getStatusBarHeight(softKeyboardResizer.contentView.getResources());
            } else
            {
                // keyboard is hidden, so use the full measured height
                softKeyboardResizer.contentParams.height = softKeyboardResizer.contentView.getMeasuredHeight();
            }
            softKeyboardResizer.contentChild.requestLayout();
            // Storing the height after requesting layout means the pass triggered by requestLayout
            // sees the same value and skips.
            softKeyboardResizer.lastVisibleHeight = usableHeightNow;
        }
    }



}
