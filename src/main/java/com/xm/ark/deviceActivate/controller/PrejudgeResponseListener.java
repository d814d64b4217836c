package com.xm.ark.deviceActivate.controller;

import android.os.Build;

import com.android.volley.Response;

import unnamed.StringHelper;

public final class PrejudgeResponseListener implements Response.Listener {
    @Override
    public final void onResponse(Object response) {
        StringHelper.checkFourStrings("VV5FW1NdXUNXXXJxc3B3ZXF/YQ==", "TlxSXdmPog==", "wo+6TldfTVXcirc=", "wo+60bap36Sb3oy/0oCM1qOu14qN24a70aeQ1rumyLmp");
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public PrejudgeResponseListener(int actScene, String predictResult) {
        this.actScene = actScene;
        this.predictResult = predictResult;
    }

    public final int actScene;
    public final String predictResult;

}
