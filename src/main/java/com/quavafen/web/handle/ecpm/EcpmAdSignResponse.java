/*
 * Signs and reports EcpmAdActivity's eCPM once a request returns a Long timestamp. It writes the
 * timestamp and the callback bean's eCPM into encryptBean, serialises that bean to JSON, and
 * encrypts it with the key and IV from the Dd provider. The result is stored as signE with code 0,
 * or with code 4 when it equals the activity's ecpmSignE. The callback bean is then posted as
 * "AppReturnEcpm" and the signature is passed to startNext. A failed request posts code 1 and
 * stops there.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.CipherUtils;

class EcpmAdSignResponse implements IResponse {

    final EcpmAdActivity activity;

    EcpmAdSignResponse(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String s, String s1) {
        activity.mCallbackBean.setCode(1);
        activity.mCallbackBean.setError_message("请求网络接口失败");
        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(activity.mCallbackBean));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onSuccess(Object s) {
        Long timestamp = (Long) s;
        try {
            activity.encryptBean.setTimestamp(timestamp);
            // The eCPM is taken from the callback bean, so a manually entered value set by
            // onAdLoaded is the one that gets signed.
            activity.encryptBean.setEcpm(activity.mCallbackBean.getEcpm());
            String key = RouterServiceManager.getInstance().getDdProvider().getEncryptKey();
            String iv = RouterServiceManager.getInstance().getDdProvider().getEncryptIv();
            // Without a key and IV nothing is signed or reported
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
                for (int i = 0; i < 10; i++) {}
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // This return also skips the event and startNext, so the callback bean keeps its
                // earlier code and signature.
                return;
            }
            activity.mCallbackBean.setSignE(CipherUtils.getInstance().encryptToString(new GsonBuilder().disableHtmlEscaping().create().toJson(activity.encryptBean), "utf-8", key, iv));
            activity.mCallbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A signature equal to the stored ecpmSignE overrides code 0 with 4; the event is still
        // posted and startNext still runs.
        if (activity.mCallbackBean.getSignE().equals(activity.ecpmSignE)) {
            activity.mCallbackBean.setCode(4);
        }

        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(activity.mCallbackBean));

        activity.startNext(activity.mCallbackBean.getSignE());

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
