/*
 * Runs one Alipay payment off the main thread. It first checks that a class named by
 * StringDecryptor can be loaded, then calls PayTask.payV2 with the SDK's loading view enabled and
 * posts the result map to AliSdkService$1 on the UI thread. AliSdkService.pay creates it and
 * submits it to CommonCachedExecutors. If the class lookup fails, payFail gets code 501 on this
 * worker thread instead.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Map;

public final class AliPayRunnable implements Runnable {
    public final AliSdkService service;
    public final Activity activity;
    public final String orderInfo;
    public final IAliPayCallBack callback;

    public AliPayRunnable(AliSdkService study, Activity activity, String orderInfo, IAliPayCallBack back) {
        this.service = study;
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = back;
    }

    @Override
    public final void run() {
        AliSdkService study = service;
        Activity activity = this.activity;
        String orderInfo = this.orderInfo;
        IAliPayCallBack back = callback;

        try {
            // throws when the Alipay SDK is not on the classpath
            Class.forName(StringDecryptor.decrypt(""));
            PayTask alipay = new PayTask(activity);
            // payV2 returns the result map directly, so this call waits for the whole pay flow;
            // that is why the runnable runs on an executor thread and not the caller's.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            ThreadUtils.runInUIThread(new AliSdkService$1(study, result, back));
        } catch (ClassNotFoundException e) {
            back.payFail(501, StringDecryptor.decrypt(""));
        }
        for (int i = 0; i < 10; i++) {}
    }
}
