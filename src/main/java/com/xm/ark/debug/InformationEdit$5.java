/*
 * Debug setting for the user id held by the service that AdSdkLauncher.getInnerBuyService returns.
 * The displayed value falls back to the device Android id when no user id is set. onChangeValue
 * writes any non-empty entry straight to that service instead of to ConfigStore, so the change
 * applies at once.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$5 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String defaultValue() {
        // The fallback uses the application context from AdSdkLauncher because defaultValue
        // receives no Context.
        String userId = AdSdkLauncher.getInnerBuyService().getUserId();
        // A null user id and an empty one both trigger the fallback.
        if (TextUtils.isEmpty(userId)) {
            String deviceAndroidId = Machine.getDeviceAndroidId(AdSdkLauncher.getAppContext());
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return deviceAndroidId;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userId;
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
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decrypt;
    }

    @Override
    public String editDialogTitleShow() {
        String decrypt = StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) >= 0) {
            return decrypt;
        }
        System.out.println("no, I am going to eat launch");
        return decrypt;
    }

    @Override
    public boolean onChangeValue(Context context, String value) {
        for (int i = 0; i < 10; i++) {
        }
        // Null or empty input is rejected with a toast and false, and the user id is left
        // unchanged. No other validation is done, so any non-empty text, even a single space, is
        // accepted.
        if (!TextUtils.isEmpty(value)) {
            // Success returns true without a confirmation toast, unlike the rejection path.
            AdSdkLauncher.getInnerBuyService().setUserId(value);
            return true;
        }
        ToastUtils.showShort(StringDecryptor.decrypt(""));
        if (Math.floorDiv(12, 10) >= 0) {
            return false;
        }
        System.out.println("no, I am going to eat launch");
        return false;
    }
}
