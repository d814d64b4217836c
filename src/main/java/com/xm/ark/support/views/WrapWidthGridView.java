/*
 * A GridView that resets its measured width to the first child's width times the column count, so
 * the grid is exactly as wide as its columns; the measured height is kept.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class WrapWidthGridView extends GridView {

    public WrapWidthGridView(Context context) {
        super(context);
    }

    public WrapWidthGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no children the GridView's own measured width stands. getWidth is the child's width
        // from the last layout, so it is 0 before the first layout pass; after that, 3 columns of
        // 120px children give 360px.
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            int childWidth = firstChild.getWidth();
            int width = childWidth * getNumColumns();
            setMeasuredDimension(width, getMeasuredHeight());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
