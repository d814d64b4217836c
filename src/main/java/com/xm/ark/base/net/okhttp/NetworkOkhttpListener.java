package com.xm.ark.base.net.okhttp;

import com.xm.ark.base.utils.log.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp event listener of the SDK client: logs the duration of each call when logging is on.
 */
public final class NetworkOkhttpListener extends EventListener {
    private static final String TAG = "NetworkOkhttpListener";
    private long callStartMillis;

    public static EventListener.Factory get() {
        return call -> new NetworkOkhttpListener();
    }

    @Override
    public void callStart(Call call) {
        callStartMillis = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logi(TAG, call.request().url() + " " + (System.currentTimeMillis() - callStartMillis) + "ms");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logi(TAG, call.request().url() + " failed: " + ioe.getMessage());
        }
    }
}
