/*
 * Debug setting edit that turns the entered value into a log entry through DebugFileLogger. It
 * substitutes generated values for special input, then toasts and reports success.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$2 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
    @Override
    public boolean onChangeValue(Context context, String newValue) {
        // The preset string is checked first and maps to the Android id. Otherwise empty or null
        // input becomes a preset prefix plus the current time in milliseconds, so an entry is
        // written even for blank input.
        if (StringDecryptor.decrypt("").equals(newValue)) {
            newValue = Machine.getDeviceAndroidId(context);
        } else if (TextUtils.isEmpty(newValue)) {
            newValue = StringDecryptor.decrypt("") + System.currentTimeMillis();
        }
        DebugFileLogger.writeLog(newValue);
        ToastUtils.showShort(StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    InformationEdit$2(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }
}
