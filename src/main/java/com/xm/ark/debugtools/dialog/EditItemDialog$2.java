/*
 * Click handler for the edit dialog's save button. It reads the current text of the dialog's
 * EditText and passes it to the registered OnSaveListener, and only then dismisses the dialog and
 * records the click.
 */
package com.xm.ark.debugtools.dialog;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class EditItemDialog$2 implements View.OnClickListener {
    final EditItemDialog dialog;

    EditItemDialog$2(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener must be set through setListener before this click, because the field is
        // used here without a null check.
        dialog.listener.onSave(dialog.contentEdit.getText().toString());
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
