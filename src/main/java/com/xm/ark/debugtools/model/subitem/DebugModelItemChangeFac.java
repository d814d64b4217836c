package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

public class DebugModelItemChangeFac extends DebugModelItemFactory<DebugModelItemChangeFac.DebugModelItemChange.ISettingChange> {

    /**
     * A row that shows the current choice and opens a list to pick another.
     */
    public static class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {
        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.CHANGE;
        }

        public interface ISettingChange extends IDebugModelItemSetting {
            String defaultChange();

            String changePageTitle();

            List<ExpandItem> defaultValue();

            void onChangeValue(Context context, ExpandItem item);
        }
    }
}
