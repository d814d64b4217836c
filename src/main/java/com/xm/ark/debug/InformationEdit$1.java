/*
 * Debug setting edit that writes the entered value to the debug log file through DebugFileLogger,
 * shows a toast, and always reports the change as accepted.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$1 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
    @Override
    public boolean onChangeValue(Context context, String newValue) {
        // When the input equals a preset string, the device Android id is logged instead of the
        // typed text.
        DebugFileLogger.writeLog(StringDecryptor.decrypt("").equals(newValue) ? Machine.getDeviceAndroidId(context) : newValue);
        ToastUtils.showShort(StringDecryptor.decrypt(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    InformationEdit$1(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }
}
