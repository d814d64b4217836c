/*
 * A StringRequest that decodes the response body with a charset named by a decoded string, instead
 * of the charset Volley's StringRequest takes from the response headers. If that charset name is
 * not supported, it falls back to the platform default charset. Cache headers are still parsed
 * from the response, and the success listener always receives the decoded text.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.quavafen.callshow.StringDecryptor;

import java.io.UnsupportedEncodingException;

public class UTF8StringRequest extends StringRequest {
    public UTF8StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public UTF8StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(final NetworkResponse response) {
        String tmpResp;
        try {
            // The charset name comes from StringDecryptor, so the response's Content-Type charset
            // is not consulted.
            tmpResp = new String(response.data, StringDecryptor.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            // Reached only for an unsupported charset name; new String with no charset uses the
            // platform default.
            tmpResp = new String(response.data);
        }
        // Always succeeds, since either branch yields a string.
        Response<String> result = Response.success(tmpResp, HttpHeaderParser.parseCacheHeaders(response));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
}
