/*
 * Lazily created singleton that fetches the global configuration through
 * GlobalConfigNetController. The caller's listener is wrapped twice: SuccessListenerAdapter parses
 * the response into a GlobalConfigBean, and ErrorListenerAdapter passes on only the error message.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

public class GlobalConfigManager {

    private static volatile GlobalConfigManager instance = null;
    private final GlobalConfigNetController netController;

    private GlobalConfigManager(Context context) {
        // Only the application context is handed on, so the singleton does not keep an Activity
        // alive.
        Context applicationContext = context.getApplicationContext();
        netController = new GlobalConfigNetController(applicationContext);
    }

    public static GlobalConfigManager getInstance(Context context) {
        // Double-checked locking with the volatile field; the first caller's context decides the
        // instance.
        if (instance == null) {
            synchronized (GlobalConfigManager.class) {
                if (instance == null) {
                    instance = new GlobalConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void fetchGlobalConfig(final ICommonRequestListener<GlobalConfigBean> callback) {
        // The same callback sits behind both adapters, so success and failure both reach one
        // listener.
        netController.fetchGlobalConfig(
            new SuccessListenerAdapter(callback),
            new ErrorListenerAdapter(callback)
        );
    }

}
