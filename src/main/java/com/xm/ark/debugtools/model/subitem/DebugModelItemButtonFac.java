/*
 * Models a clickable debug button as a list item. DebugModelItemButton is typed on ISettingButton,
 * the setting that gives a title and reacts to clicks with a Context. MISettingButton gives
 * settings a fixed title, and MISettingButton2 also keeps a DebugModel for the subclasses built on
 * it.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemButtonFac extends DebugModelItemFactory<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {


    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        /**
         * Every instance reports BUTTON, whatever setting it holds.
         */
        @Override
        public DebugModelItemType getItemType() {
            DebugModelItemType type = DebugModelItemType.BUTTON;
            for (int i = 0; i < 10; i++) {}
            return type;
        }

        /**
         * Setting contract for a button; onClick receives the Context of the row view that was
         * tapped.
         */
        public interface ISettingButton extends IDebugModelItemSetting {

            void onClick(Context context);

        }

    }

    public static class MISettingButton2 extends MISettingButton {
        private DebugModel debugModel;

        public MISettingButton2(String t, DebugModel debugModel) {
            super(t);
            this.debugModel = debugModel;
        }

        @Override
        public void onClick(Context context) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton {

        /**
         * Set once in the constructor and returned unchanged by showTitle, so the label cannot
         * change after creation.
         */
        private final String showTitle;

        public MISettingButton(String showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }


}
