/*
 * Callback that baiduSource passes to MdidSdkHelper.InitSdk; when the identifier SDK hands over a
 * supplier, OnSupport reads its OAID, and it ignores the supported flag.
 */
package com.xm.ark.baiducore;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.quavafen.callshow.StringDecryptor;

public final class OaidListener implements IIdentifierListener {
    /**
     * Single shared instance; the private constructor stops any other from being created.
     */
    public static final OaidListener INSTANCE = new OaidListener();

    private OaidListener() {
    }

    @Override
    public final void OnSupport(boolean supported, IdSupplier idSupplier) {
        int flag = baiduSource.DEFAULT_FLAG;
        if (idSupplier != null) {
            idSupplier.getOAID();
            StringDecryptor.decrypt("");
        }
    }
}
