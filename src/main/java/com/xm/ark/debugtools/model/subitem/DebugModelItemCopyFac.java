package com.xm.ark.debugtools.model.subitem;

import android.os.Build;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.io.Serializable;

public class DebugModelItemCopyFac extends DebugModelItemFactory<DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy> {

    public static class DebugModelItemCopy
            extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {
        private UpdateListener updateListener;

        public interface ISettingCopy extends IDebugModelItemSetting {

            String defaultValue();

        }

        @Override
        public DebugModelItemType getItemType() {
            DebugModelItemType type = DebugModelItemType.COPY;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return type;
        }

        public UpdateListener getUpdateListener() {
            UpdateListener updateListener = this.updateListener;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return updateListener;
        }

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
            for (int i = 0; i < 10; i++) {}
        }

        public interface UpdateListener extends Serializable {

            void update();

        }
    }
}
