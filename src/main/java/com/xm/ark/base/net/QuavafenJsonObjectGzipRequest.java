/*
 * Sends the same JSON request as QuavafenJsonObjectRequest, but gzip-compresses the body and adds
 * one extra header. Volley calls getBody and getHeaders when it sends the request. The parent
 * builds the JSON body and the base headers, and this class wraps both results, so parsing and
 * status unwrapping on the response side stay exactly as in the parent.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {
    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, headerStr, listener, errorListener);
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, headerStr, listener, errorListener, successCode);
    }

    @Override
    public byte[] getBody() {
        byte[] bytes = super.getBody();
        // Compresses the parent's serialized JSON bytes through FileUtil, so what goes on the wire
        // is the gzip form rather than plain JSON.
        byte[] gzipBytes = FileUtil.getGZIPBytes(bytes);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return gzipBytes;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // 父类可能返回不可修改的 Map，复制后再添加
        Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
        // Both the header name and its value come from StringDecryptor; put replaces any parent
        // header with the same name instead of adding a duplicate.
        headers.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return headers;
    }
}
