package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public static class DebugModelItemEdit
            extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        @Override
        public DebugModelItemType getItemType() {
            DebugModelItemType type = DebugModelItemType.EDIT;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return type;
        }

        public interface ISettingEdit extends IDebugModelItemSetting {

            String defaultValue();

            // 编辑弹框的标题
            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String value);

        }

        public static abstract class ISettingEditAdapter implements ISettingEdit {

            @Override
            public String editDialogTitleShow() {
                return StringDecryptor.decrypt("yYyY3qKK");
            }

            @Override
            public String rightButtonShow() {
                return StringDecryptor.decrypt("yYyY3qKK");
            }
        }

        public static abstract class JumpTestISettingEdit implements ISettingEdit {

            private final String defaultValue;
            private final String rightButtonShow;
            private final String editDialogTitleShow;
            private final String showTitle;

            public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow,
                    String showTitle) {
                this.defaultValue = defaultValue;
                this.rightButtonShow = rightButtonShow;
                this.editDialogTitleShow = editDialogTitleShow;
                this.showTitle = showTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitleShow;
            }

            @Override
            public String rightButtonShow() {
                return rightButtonShow;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        }
    }
}
