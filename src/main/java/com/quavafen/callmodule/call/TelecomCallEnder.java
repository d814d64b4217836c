/*
 * Ends the current call through the system TelecomManager, but only when the service lookup
 * succeeds and the checked permission is granted; it returns true once endCall has been issued and
 * false otherwise.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecryptor;

public class TelecomCallEnder implements CallEnder {

    /**
     * TelecomManager.endCall exists only from API 28, so callers must check the version first.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean endCall(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(StringDecryptor.decrypt(""));
        if (telecomManager != null && context.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            telecomManager.endCall();
            return true;
        }
        return false;
    }
}
