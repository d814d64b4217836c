/*
 * Turns a Volley JSON-object response into callbacks: the array under one fixed key goes to the
 * success listener, and otherwise an error result goes to the error listener, so each response
 * reaches exactly one of them.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拿到返回值为JsonArray
 */
public final class JsonArrayListener implements Response.Listener<JSONObject> {

    public final CallBackListener successListener;
    public final CallBackErrorListener errorListener;

    public JsonArrayListener(CallBackListener successListener, CallBackErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // optJSONArray returns null both when the key is absent and when its value is not an
        // array, so both cases take the error branch with code -1.
        JSONArray jsonArray = response.optJSONArray(StringDecryptor.decrypt(""));
        if (jsonArray != null) {
            successListener.onSuccess(jsonArray);
        } else {
            errorListener.onError(new CommonResp(-1, StringDecryptor.decrypt("")));
        }
    }
}
