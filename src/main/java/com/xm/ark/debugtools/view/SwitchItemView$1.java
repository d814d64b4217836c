/*
 * Toggles a switch item when its container is tapped. It first asks the bound setting's canClick.
 * If that returns false, a toast is shown and the switch state, the icon and the setting stay
 * unchanged. Otherwise the owning view's switchOn flag is flipped, the icon is swapped to match,
 * and the new value is passed to the setting's onChangeValue.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.R;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

class SwitchItemView$1 implements View.OnClickListener {
    final SwitchItemView switchView;

    SwitchItemView$1(SwitchItemView switchView) {
        this.switchView = switchView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // debugItem is read without a null check, so bindItem must have run before the first tap.
        boolean canChangeValue = ((DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch)switchView.debugItem.getIDebugModelItemSetting()).canClick();
        if(!canChangeValue) {
            String message = StringDecryptor.decrypt("yLud0aGK14y/0peJ05aA1o+C1I2i1aqx3rO51baayYmwGEg=");
            Toast.makeText(switchView.context, message, Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // The refused path also reports the click to analytics before returning, so every tap
            // is tracked whether or not it toggled.
            return;
        }
        // The flag and the icon change before the setting is told. For example, switchOn true
        // becomes false, icon_switch_close is shown, and onChangeValue receives false. The view's
        // state does not depend on what onChangeValue does.
        switchView.switchOn = !switchView.switchOn;
        switchView.iconView.setImageDrawable(switchView.switchOn ? switchView.context.getResources().getDrawable(R.drawable.icon_switch_open) : switchView.context.getResources().getDrawable(R.drawable.icon_switch_close));
        if(switchView.debugItem != null) {
            ((DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch)switchView.debugItem.getIDebugModelItemSetting()).onChangeValue(switchView.getContext(), switchView.switchOn);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
