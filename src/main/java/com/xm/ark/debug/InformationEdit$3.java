/*
 * Debug setting that shows the SDK channel name as its current value and lets the user store a new
 * numeric channel in ConfigStore. The title, button label and dialog title are preset strings.
 * onChangeValue validates the input, saves it under a preset key and shows a toast. It returns
 * true only when the value was saved.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$3 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String defaultValue() {
        // Read from AdSdkLauncher on every call rather than cached in this object.
        String channelName = AdSdkLauncher.getChannelName();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channelName;
    }

    @Override
    public String showTitle() {
        String decrypt = StringDecryptor.decrypt("");
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decrypt;
    }

    @Override
    public String rightButtonShow() {
        String decrypt = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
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
        // Null, empty or out-of-range input, such as 3000000000, throws NumberFormatException.
        // Such input falls through to the printed trace and a false return.
        try {
            // only numeric values are accepted
            Integer.parseInt(value);
            if (!TextUtils.isEmpty(value)) {
                ConfigStore instance = ConfigStore.getInstance();
                String decrypt = StringDecryptor.decrypt("");
                // Input equal to a preset string is stored as an empty string instead of as typed.
                if (StringDecryptor.decrypt("").equals(value)) {
                    value = "";
                }
                // Saving comes before the toast, so the confirmation appears only after
                // ConfigStore has been given the value.
                instance.saveValue(decrypt, value);
                ToastUtils.showShort(StringDecryptor.decrypt(""));
                for (int i = 0; i < 10; i++) {
                }
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
