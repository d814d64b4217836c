/*
 * Debug setting that shows the app version code reported by the scene ad module service, and
 * stores a numeric override in ConfigStore. The title and button labels are preset strings.
 * onChangeValue accepts only input that parses as an int, saves it under a preset key, toasts and
 * returns true; otherwise it prints the exception and returns false.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$6 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String defaultValue() {
        // Concatenating with an empty string turns the version code into text for display.
        String str = "" + ModuleService.getService(IModuleSceneAdService.class).getAppVersionCode();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }

    @Override
    public String showTitle() {
        String decrypt = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return decrypt;
    }

    @Override
    public String rightButtonShow() {
        String decrypt = StringDecryptor.decrypt("");
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decrypt;
    }

    @Override
    public String editDialogTitleShow() {
        String decrypt = StringDecryptor.decrypt("");
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decrypt;
    }

    @Override
    public boolean onChangeValue(Context context, String value) {
        for (int i = 0; i < 10; i++) {
        }
        // Example: 120 and -3 are saved and accepted, while 1.2 or an empty string throw
        // NumberFormatException and return false.
        try {
            // only numeric values are accepted
            Integer.parseInt(value);
            if (!TextUtils.isEmpty(value)) {
                // The text is saved as typed, not the parsed number, so input such as 007 keeps
                // its leading zeros.
                ConfigStore.getInstance().saveValue(StringDecryptor.decrypt(""), value);
                ToastUtils.showShort(StringDecryptor.decrypt(""));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
