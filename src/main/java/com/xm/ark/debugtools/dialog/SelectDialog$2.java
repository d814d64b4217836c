/*
 * Click handler for the select dialog's confirm button. It takes the item at the adapter's
 * selected position in the dialog's shared items list, passes it to the OnSelectListener, then
 * dismisses the dialog.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

class SelectDialog$2 implements View.OnClickListener {
    final SelectDialog dialog;

    SelectDialog$2(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A listener must be set, and the selected position must be a valid index into items;
        // otherwise this line throws.
        dialog.listener.onSelect((ExpandItem) dialog.items.get(dialog.adapter.getSelectedPosition()));
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i = 0; i < 10; i++) {
        }
    }
}
