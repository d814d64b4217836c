/*
 * Opens a selection dialog for a change row and applies the chosen item to the setting and the
 * row.
 */
package com.xm.ark.debugtools.view;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.dialog.SelectDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

class ChangeItemClickListener implements View.OnClickListener {
    final ChangeItemView view;

    ChangeItemClickListener(ChangeItemView f) {
        view = f;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is built on the first tap and kept in the view, so later taps reuse it with
        // the setting captured then; a model item must be bound before that first tap.
        if (view.dialog == null) {
            DebugModelItemChangeFac.DebugModelItemChange.ISettingChange setting = view.modelItem.getIDebugModelItemSetting();
            view.dialog = new SelectDialog(view.getContext(), setting.changePageTitle(),
                    setting.defaultValue());
            view.dialog.setListener(new SelectDialog.OnSelectListener() {
                @Override
                public void onSelect(ExpandItem obj) {
                    // The setting is told of every selection, a null one included.
                    setting.onChangeValue(view.getContext(), obj);

                    // Only a non-null choice updates the row, as its title and then its data on a
                    // second line; data() must then be non-null for toString.
                    if (obj != null) {
                        view.contentView.setText(obj.showTitle() + "\n" + obj.data().toString());

                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        view.dialog.show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
