/*
 * Signs and reports the splash ad's eCPM, using the beans it was constructed with. When a request
 * returns a Long timestamp, it writes that timestamp and the callback bean's eCPM into
 * encryptBean, serialises it to JSON, and encrypts it with the Dd provider's key and IV. The
 * result is stored as signE with code 0, or with code 4 when it equals the activity's ecpmSignE.
 * The bean is then posted as "AppReturnEcpm" and the signature is handed to startNext. A failed
 * request posts code 1 only.
 */
package com.quavafen.web.handle.ecpm;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.CipherUtils;

class EcpmSplashSignResponse implements IResponse {

    final EcpmSplashAdActivity activity;

    final EcpmCallbackBean callbackBean;
    final EncryptBean encryptBean;

    EcpmSplashSignResponse(EcpmSplashAdActivity activity, EcpmCallbackBean callbackBean, EncryptBean encryptBean) {
        this.activity = activity;
        this.callbackBean = callbackBean;
        this.encryptBean = encryptBean;
    }

    @Override
    public void onFailure(String s, String s1) {
        callbackBean.setCode(1);
        callbackBean.setError_message("请求网络接口失败");
        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(callbackBean));
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onSuccess(Object s) {
        Long timestamp = (Long) s;
        try {
            encryptBean.setTimestamp(timestamp);
            // The eCPM is read from the callback bean, so whatever the listener stored there,
            // including a manually entered value, is what gets signed.
            encryptBean.setEcpm(callbackBean.getEcpm());
            String key = RouterServiceManager.getInstance().getDdProvider().getEncryptKey();
            String iv = RouterServiceManager.getInstance().getDdProvider().getEncryptIv();
            // Without a key and IV nothing is signed or reported
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
                for (int i = 0; i < 10; i++) {}
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Returning here skips the event and startNext, and leaves the bean's code and
                // signature as they were.
                return;
            }
            callbackBean.setSignE(CipherUtils.getInstance().encryptToString(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean), "utf-8", key, iv));
            callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A match with the activity's stored ecpmSignE turns code 0 into 4, and the event is still
        // posted.
        if (callbackBean.getSignE().equals(activity.ecpmSignE)) {
            callbackBean.setCode(4);
        }

        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(callbackBean));

        // startNext receives the same signature that was just posted, including a repeated one
        // marked with code 4.
        activity.startNext(callbackBean.getSignE());

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
