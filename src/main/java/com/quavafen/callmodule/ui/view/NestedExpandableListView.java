/*
 * An ExpandableListView that measures to the full height of its rows instead of scrolling within
 * its own bounds.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class NestedExpandableListView extends android.widget.ExpandableListView {
    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside MeasureSpec's two mode bits.
        // With AT_MOST, every row is measured while the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
