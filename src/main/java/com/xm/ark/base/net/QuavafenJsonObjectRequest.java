/*
 * A Volley JSON request that unwraps a server envelope. parseNetworkResponse unzips the raw bytes
 * and parses them into a JSONObject. deliverResponse then reads a status field: on the success
 * code it passes an inner object to the caller's listener, and otherwise it turns the status and
 * message into a QuavafenServerError. The constructor cleans the header JSON string once by
 * removing one key, and getHeaders later sends that string as a single header.
 */
package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {

    /**
     * Header JSON kept as text, possibly with one key removed; when it is empty or null,
     * getHeaders falls back to the parent's headers.
     */
    private String mHeaderStr;
    /**
     * The status value that deliverResponse treats as success.
     */
    private int mSuccessCode = 0;

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;
    public static final int STATUS_OVERDUE = -3;
    public static final int STATUS_REGISTER = -4;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                     String headerStr, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        // Defaults successCode to 0, the same value as STATUS_SUCCESS.
        this(method, url, jsonRequest, headerStr, listener, errorListener, 0);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                     String headerStr, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.mHeaderStr = headerStr;
        try {
            // If headerStr is not valid JSON, the JSONException is printed and mHeaderStr keeps
            // the caller's original text.
            JSONObject string = new JSONObject(headerStr);
            if (string.has(StringDecryptor.decrypt(""))) {
                string.remove(StringDecryptor.decrypt(""));
                // Rewritten only when the key was present, so otherwise the caller's exact text is
                // sent unchanged.
                mHeaderStr = string.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSuccessCode = successCode;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // 拼接日志文本，结果未被使用
        StringHelper.newBuilder("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==").append(StringDecryptor.decrypt("")).append(response).toString();
        try {
            // optInt returns 0 when the status key is missing or not numeric, so with the default
            // mSuccessCode of 0 a reply without a status counts as success.
            int status = response.optInt(StringDecryptor.decrypt(""));
            if (status == mSuccessCode) {
                // Only the inner object stored under a decoded key reaches the listener;
                // optJSONObject yields null when that key is absent or is not an object, so
                // listeners can receive null.
                super.deliverResponse(response.optJSONObject(StringDecryptor.decrypt("")));
            } else {
                // optString yields an empty string if the message key is missing.
                String message = response.optString(StringDecryptor.decrypt(""));
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(status);
                error.setMessage(message);
                // Example: status -3 with mSuccessCode 0 reaches the error listener as a
                // QuavafenServerError with error code -3 and the server's message.
                deliverError(error);
            }
        } catch (Exception e) {
            if (LogUtils.isLogEnable()) {
                e.printStackTrace();
            }
            // Any exception while unwrapping is reported as a ParseError that carries the original
            // stack trace, and the success listener is not called.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public byte[] getBody() {
        // Returns the parent's plain JSON bytes; the gzip subclass compresses this result.
        byte[] body = super.getBody();
        for (int i = 0; i < 10; i++) {}
        return body;
    }

    @Override
    public String getBodyContentType() {
        // The content type string is produced by StringDecryptor rather than taken from
        // JsonObjectRequest.
        String contentType = StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {}
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty header string replaces the parent's headers entirely, so the returned map
        // holds exactly one entry.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put(StringDecryptor.decrypt(""), mHeaderStr);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
        Response<JSONObject> result;
        try {
            // FileUtil.getUnZipString turns the raw body into text first; any exception here or in
            // JSON parsing becomes a ParseError response, so deliverResponse only ever sees parsed
            // objects.
            String jsonString = FileUtil.getUnZipString(response.data);
            // Cache metadata comes from HttpHeaderParser, so Volley caches according to the HTTP
            // response headers.
            result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return errorResult;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

}
