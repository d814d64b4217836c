/*
 * Handles a tap on a grid tile. A model that carries a Runnable runs it in place, while a model
 * without one opens DebugToolSecondPageActivity to show its sub-items. Both branches report the
 * click to the auto-tracking helper.
 */
package com.xm.ark.debugtools.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

public final class DebugModelClickListener implements View.OnClickListener {

    public final DebugModel model;
    public final DebugToolPageAdapter.DebugToolViewHolder holder;

    public DebugModelClickListener(DebugModel model, DebugToolPageAdapter.DebugToolViewHolder holder) {
        super();
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A non-null Runnable takes priority, so such a model never opens the detail page even if
        // it has sub-items.
        if (model.getRunnable() != null) {
            model.getRunnable().run();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            for (int i = 0; i < 10; i++) {}
        } else {
            // 传输项
            // start方法已经集合了 startActivity
            DebugToolSecondPageActivity.start(holder.itemView.getContext(), model);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            for (int i = 0; i < 10; i++) {}
        }
    }
}
