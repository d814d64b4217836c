package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * Handles one lookup through the Main SDK. A second requestOaid call replaces the handler and
 * timeout task of the first.
 */
public class OaidRequester {
    private OaidResultCallback callback;
    private Handler handler;
    private Runnable timeoutTask;

    /**
    This constructor allows you to set an object that implements OaidResultCallback.
    It initializes the callback property with the provided object.
    */
    public OaidRequester(OaidResultCallback oaidResultCallback) {
        this.callback = oaidResultCallback;
    }

    /**
    This private method is called when a timeout occurs. It checks if the callback is set. If it is not set, the method returns without doing anything. If the callback is set, it notifies the caller by passing an error code as a parameter to the onResult() method of the OaidResultCallback interface. It also sets the callback to null to prevent multiple notifications.
    */
    private void onTimeout() {
        if (this.callback == null) {
            return;
        }

        // 500 is the code OaidHelper marks for retry when the network is up.
        int errorCode = 500;
        this.callback.onResult(errorCode);
        StringDecryptor.decrypt("");

        this.callback = null;
    }

    /**
    This public method is used to request an OAID from the device. It takes two parameters, a context object representing the current application context and an appKey string representing the app's key. It sets a timeout task that will call onTimeout() if the request takes more than 3 seconds. It then initializes the Main SDK and sets some configurations. Finally, it runs the getOpenAnmsID() function in a background thread with a delay of 200 milliseconds. Once the OAID is obtained, the handler is removed, and the timeout task is set to null. If the OAID is valid, it notifies the caller by passing the OAID to the onOaidAvailable() method of the OaidResultCallback interface. Otherwise, it notifies the caller by passing an error code of -1 to the onResult() method.
    */
    public void requestOaid(final Context context, String appKey) {
        // The timeout runs on the main thread, while the lookup runs on a worker thread.
        this.handler = new Handler(Looper.getMainLooper());

        this.timeoutTask =
                () -> onTimeout();
        // The 3000 ms count starts here, so it includes the 200 ms start delay below. That leaves
        // the lookup about 2800 ms.
        handler.postDelayed(timeoutTask, 3000L);

        Main.init(context, appKey);
        Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                Main.getOpenAnmsID(context, new Listener() {
                    // The OAID obtained through the SDK method will be returned here
                    @Override
                    public void handler(String anmsid) {

                        // Cancels the timeout on the first result. Nulling handler makes a
                        // repeated listener call skip this block.
                        if (handler != null) {
                            handler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                            handler = null;
                        }

                        // An empty value or any of three rejected values fails with -1. OaidHelper
                        // reports that code without marking a retry, which needs 500.
                        if (TextUtils.isEmpty(anmsid)
                                || StringDecryptor.decrypt("").equals(anmsid)
                                || StringDecryptor.decrypt("").equals(anmsid)
                                || StringDecryptor.decrypt("").equals(anmsid)) {
                            StringDecryptor.decrypt("");
                            // callback is null once the timeout has fired, so a late result is
                            // dropped and the caller sees only one outcome.
                            if (callback != null) {
                                callback.onResult(-1);
                            }

                            return;
                        }

                        StringDecryptor.decrypt("");
                        if (callback != null) {
                            callback.onOaidAvailable(anmsid);
                        }


                    }
                });
            }
        }, 200L);
    }

    /**
    This interface notifies the caller of the outcome of the OAID request: onResult() receives an error code on failure, onOaidAvailable() receives the obtained OAID on success.
    */
    public interface OaidResultCallback {
        void onResult(int code);

        void onOaidAvailable(String oaid);
    }
}
