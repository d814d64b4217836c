/*
 * Per-row click handler for a single-choice list. It clears isSelect on every item, marks the
 * clicked row selected, records its position on the adapter and redraws the whole list.
 */
package com.xm.ark.debugtools.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

class ChangeItemAdapter$1 implements View.OnClickListener {
    final ChangeItemAdapter adapter;
    /**
     * Position captured when the listener was created; it is used directly as the index into the
     * adapter's items.
     */
    final int val$position;

    ChangeItemAdapter$1(ChangeItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.val$position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View sawchItemView) {
        // Every element is cast to ExpandItem, so the list must hold only ExpandItem instances;
        // clearing all flags first keeps at most one item selected.
        for (Object i : this.adapter.items) {
            ((ExpandItem) i).isSelect = false;
        }
        ((ExpandItem) this.adapter.items.get(this.val$position)).isSelect = true;
        this.adapter.selectedPosition = this.val$position;
        this.adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(sawchItemView);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
