/*
 * Raw Response.Listener that converts a Volley JSON response into a GlobalConfigBean. It casts the
 * response to an org.json JSONObject, serializes it to text, parses that with fastjson and
 * delivers the bean to onSuccess.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class SuccessListenerAdapter implements Response.Listener {
    public final ICommonRequestListener listener;

    public SuccessListenerAdapter(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        // A response that is not an org.json JSONObject throws ClassCastException. The round trip
        // through text is needed because fastjson parses strings, not org.json objects.
        this.listener.onSuccess(JSON.parseObject(((JSONObject) response).toString(), GlobalConfigBean.class));
    }
}
