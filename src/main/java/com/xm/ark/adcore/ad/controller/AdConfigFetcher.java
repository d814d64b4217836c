/*
 * Hands out one process-wide fetcher for the commerce backend's ad configuration. getInstance
 * builds it lazily around a CommerceNetController bound to the application context, and
 * requestAdConfig passes the caller's JSON success and error listeners to that controller
 * unchanged.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

import org.json.JSONObject;

/**
 * @see CommerceNetController#requestCommerceConfig
 */
public class AdConfigFetcher {

    static {
        StringDecryptor.decrypt("");
    }

    private final CommerceNetController netController;
    private AdConfigFetcher(Context context) {
        // The application context is used so the long-lived singleton does not hold on to an
        // Activity or other short-lived Context.
        netController = new CommerceNetController(context.getApplicationContext());
    }

    private static volatile AdConfigFetcher instance;
    /**
     * Double-checked locking over the volatile field builds at most one instance even when threads
     * race. Only the Context of the very first call is used; Contexts passed later are ignored.
     */
    public static AdConfigFetcher getInstance(Context context) {
        if (null == instance) {
            synchronized (AdConfigFetcher.class) {
                if (null == instance) {
                    instance = new AdConfigFetcher(context);
                }
            }
        }
        AdConfigFetcher current = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return current;
    }

    /**
     * @param listener normal响应
     * @param errorListener error响应
     */
    public void requestAdConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        netController.requestCommerceConfig(listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
