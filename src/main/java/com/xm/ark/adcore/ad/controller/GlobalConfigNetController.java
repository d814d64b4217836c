/*
 * Fetches global configuration by sending a JSON POST request. getFunName supplies the function
 * name, and getNewUrl joins host3, that name and a parameter into the URL that BaseNetController
 * expects from subclasses. fetchGlobalConfig builds a body with the group-package support flag and
 * the counter value, then sends it through SecurityNetRequest. The result or failure reaches the
 * caller only through the two listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CounterStore;

public class GlobalConfigNetController extends BaseNetController {
    static {
        StringDecryptor.decrypt("");
    }

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String ret = StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return ret;
    }

    @Override
    protected String getNewUrl(String param) {
        // The URL is built from the third host, this controller's function name and the given
        // parameter, in that order.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), param);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return url;
    }

    /**
     * 拉取全局配置
     */
    public void fetchGlobalConfig(Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {
        String url = getNewUrl(StringDecryptor.decrypt(""));

        JSONObject params = null;
        // The object is created before the puts, so if a put throws, the request still goes out
        // with the fields added so far.
        try {
            params = new JSONObject();
            params.put(StringDecryptor.decrypt(""), AdSdkLauncher.getSceneAdParams().isSupportGroupPackages());
            params.put(StringDecryptor.decrypt(""), CounterStore.getInstance().getCount());

        } catch (JSONException e) {
        }

        // Under Volley's DefaultRetryPolicy, the first attempt waits 30000 ms and up to 3 retries
        // follow. A multiplier of 1.0 adds the whole current timeout each time, so the waits are
        // 30000, 60000, 120000 and 240000 ms.
        SecurityNetRequest mRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                .Url(url)
                .Json(params)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();
        mRequest.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
