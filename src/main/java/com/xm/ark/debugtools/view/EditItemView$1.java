/*
 * Handles taps on an edit item's right-hand button by opening a text-entry dialog for the bound
 * setting. The dialog is created on the first tap and stored in the owning view's editDialog
 * field, so later taps reuse the same instance and its save listener. On save, the entered value
 * goes to the setting's ISettingEdit implementation, and the shown content text is updated only if
 * that call returns true.
 */
package com.xm.ark.debugtools.view;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class EditItemView$1 implements View.OnClickListener {
    final EditItemView editView;

    EditItemView$1(EditItemView editView) {
        this.editView = editView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The title is read from the bound item's setting only when the dialog is created. A later
        // rebind to another item keeps the first title. debugItem is read here without a null
        // check, so bindItem must have run before the first tap.
        if(editView.editDialog == null) {
            String editDialogTitleShow = ((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit)editView.debugItem.getIDebugModelItemSetting()).editDialogTitleShow();
            editView.editDialog = new EditItemDialog(editView.context, editDialogTitleShow);
            editView.editDialog.setListener(new EditItemDialog.OnSaveListener() {
                @Override
                public void onSave(String value) {
                    // A null value leaves both the setting and the displayed text unchanged.
                    if(value != null) {
                        if(editView.debugItem != null) {
                            boolean changed = ((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit)editView.debugItem.getIDebugModelItemSetting()).onChangeValue(editView.getContext(), value);
                            // When onChangeValue returns false, the label keeps its old text, so
                            // the view changes only when the setting reports a change.
                            if(changed) {
                                editView.contentView.setText(value);
                            }
                        }
                    }
                    int SDK = Build.VERSION.SDK_INT;
                    String BRAND = Build.BRAND;
                    if(BRAND.equals("noah")) {
                        long time = System.currentTimeMillis();
                        if(time < SDK) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }
            });
            editView.editDialog.show();
        } else {
            editView.editDialog.show();
        }

        // The click is reported to the Sensors Data analytics SDK on both the create path and the
        // reuse path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        long time = System.currentTimeMillis();
        int SDK = Build.VERSION.SDK_INT;
        if(time < SDK) {
            System.out.println("i am a java");
        }
    }
}
