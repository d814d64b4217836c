package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemSwitchFac extends DebugModelItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    public static class DebugModelItemSwitch
            extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        @Override
        public DebugModelItemType getItemType() {
            DebugModelItemType type = DebugModelItemType.SWITCH;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return type;
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean value);

        }
    }
}
