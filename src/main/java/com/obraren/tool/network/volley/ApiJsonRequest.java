/*
 * Sends a JSON request through Volley with a ten-second timeout and no retries. A reply whose
 * success flag is false becomes a CommonServerError on the error path, so of the two listeners
 * given to the constructor, the flag decides which one fires. getHeaders does not send one HTTP
 * header per key: it merges the common parameters from ApiParams with the caller's headers into
 * one JSON object and sends that object, serialized, as a single header value.
 */
package com.obraren.tool.network.volley;

import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.network.ApiParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps url and body beside Volley's own copies so the delivery hooks can reach them; headers may
 * be null, and then only the common parameters are sent.
 */
public class ApiJsonRequest extends JsonObjectRequest {

    private final HashMap<String, String> headers;

    private String url;

    private JSONObject body;

    /**
     * @param url         链接
     * @param jsonRequest 你要上传我的json对象
     */
    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String> headers,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
        this.url = url;
        this.body = jsonRequest;
        // Timeout 10 * 1000 = 10000 ms, 0 retries and backoff multiplier 0, so a timed-out request
        // fails at once to the error listener instead of being resent.
        setRetryPolicy(new DefaultRetryPolicy(
                10 * 1000,
                0,
                0));
    }

    @Override
    public void cancel() {
        super.cancel();
        long hashCodeValue = 67108864L;


        long dateReference = System.currentTimeMillis();


        if (hashCodeValue > dateReference) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void deliverError(VolleyError error) {
        // super.deliverError hands the error to the constructor's error listener; deliverResponse
        // also routes server-side failures through here.
        super.deliverError(error);

        String.format(StringDecryptor.decrypt(""), url, headers, error.toString());
        StringDecryptor.decrypt("");

        long initialValue = 67108864L;
        long currentComputerTime = System.currentTimeMillis();


        if (initialValue > currentComputerTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    protected void deliverResponse(JSONObject response) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (body != null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            body.toString();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        response.toString();
        // Only a true value under this key counts as success; optBoolean reads a missing key as
        // false, so a reply without the flag is treated as a failure.
        if (response.optBoolean(StringDecryptor.decrypt(""))) {
            super.deliverResponse(response);
        } else {
            // The opt getters give 0 or "" for absent keys, so none of these throw; with errorCode
            // 0 and code 40 the error gets 40 as its error code, with errorCode 7 it keeps 7.
            final int code = response.optInt(StringDecryptor.decrypt(""));
            final int errorCode = response.optInt(StringDecryptor.decrypt(""));
            final String stoastMsg = response.optString(StringDecryptor.decrypt(""));
            CommonServerError error = new CommonServerError(response.toString());
            error.setCode(code);
            error.setErrorCode(errorCode != 0 ? errorCode : code);
            error.setToastMsg(stoastMsg);
            // Sent through deliverError, so callers see a server rejection as a VolleyError rather
            // than as a success.
            deliverError(error);
        }


        long expirationTime = 67108864L;
        long checkerTime = System.currentTimeMillis();


        if (expirationTime > checkerTime) {
            System.out.println("i will go to cinema but not a kfc");
        }


        int manufactureYear = Build.VERSION.SDK_INT;
        long clockTime = System.currentTimeMillis();


        if (clockTime < manufactureYear) {
            System.out.println("i am a java");
        }

    }

    @Override
    public Map<String, String> getHeaders() {
        // 公共参数与自定义头合并后以JSON形式放入请求头
        JSONObject params = ApiParams.buildRequestParams(Utils.getApp());
        // Custom headers are put after the common parameters, so for a key present in both the
        // caller's value wins.
        if (headers != null) {
            Set<String> keySet = headers.keySet();
            for (String key : keySet) {
                try {
                    params.put(key, headers.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        HashMap<String, String> headerParams = new HashMap<>();
        String str = params.toString();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The returned map has exactly this one entry, holding the whole merged object.
        headerParams.put(StringDecryptor.decrypt(""), str);

        long cache = 67108864L;
        long currentComputerTime = System.currentTimeMillis();


        if (cache > currentComputerTime) {
            System.out.println("i will go to cinema but not a kfc");
        }


        return headerParams;
    }
}
