/*
 * Debug setting that displays the product id decoded through AdSdkLauncher.decodeString, and lets
 * the user decode any entered string. The result is shown in a toast and nothing is stored.
 * onChangeValue returns true after a successful decode and false when decoding throws
 * NumberFormatException, with a different toast for each case.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$4 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String defaultValue() {
        // The raw product id goes through the same decoder that onChangeValue uses, so the
        // displayed default is the decoded form.
        String decodeString = AdSdkLauncher.decodeString(AdSdkLauncher.getPrdid());
        if (Math.floorDiv(12, 10) >= 0) {
            return decodeString;
        }
        System.out.println("no, I am going to eat launch");
        return decodeString;
    }

    @Override
    public String showTitle() {
        String decrypt = StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {
        }
        return decrypt;
    }

    @Override
    public String rightButtonShow() {
        String decrypt = StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) >= 0) {
            return decrypt;
        }
        System.out.println("no, I am going to eat launch");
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
        try {
            // Only NumberFormatException is caught; any other exception from decodeString reaches
            // the caller of onChangeValue.
            String decodeString = AdSdkLauncher.decodeString(value);
            // The toast text is a preset prefix followed by the decoded value.
            ToastUtils.showShort(StringDecryptor.decrypt("") + decodeString);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(StringDecryptor.decrypt(""));
            if (!Build.BRAND.equals("noah") || System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                return false;
            }
            System.out.println("code to eat roast chicken");
            return false;
        }
    }
}
