/*
 * Requests the commerce configuration. requestCommerceConfig builds a POST to a path on the
 * getHostCommerceNew host and hands the result to the caller's listeners, while getFunName
 * supplies the name BaseNetController asks subclasses for.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    protected CommerceNetController(Context context) {
        super(context);
        StringDecryptor.decrypt("bFBVV0NdTH5WQm5cWExEXFRcVkQ=");
    }

    @Override
    protected String getFunName() {
        return StringDecryptor.decrypt("TlxbVVNBW1VsVUJeW1dYbEtVQUBEUFM=");
    }

    protected void requestCommerceConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecryptor.decrypt("AlJGURlSW1NcQ0NHGUpTQExfQVNsUFVXQ11M"));
        // Unlike SensorsNetController.postJson, no Json body is set, so the POST carries whatever
        // the builder sends by default.
        requestBuilder().Url(url)
                .Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }
}
