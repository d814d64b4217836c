package com.xm.ark.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the MSA device-id SDK for the OAID and hands it to the updater.
 */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable e) {
            code = -1;
        }
        if (code != 0 && appIdsUpdater != null) {
            appIdsUpdater.OnError(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (appIdsUpdater == null) {
            return;
        }
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        if (oaid != null && !oaid.isEmpty()) {
            appIdsUpdater.OnOAIDAvalid(oaid);
        } else {
            appIdsUpdater.OnError(-1);
        }
    }

    public interface AppIdsUpdater {
        void OnOAIDAvalid(@NonNull String oaid);

        void OnError(int code);
    }
}
