/*
 * Turns a Volley string response into JSON for a pair of listeners supplied together. The body is
 * parsed into a JSONObject and handed to the success listener. If the body is not valid JSON, the
 * JSONException is wrapped in a VolleyError and sent to the error listener.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecurityResponseListener implements Response.Listener<String> {
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public SecurityResponseListener(Response.Listener successListener, Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(String response) {
        final Response.Listener successListener = this.successListener;
        final Response.ErrorListener errorListener = this.errorListener;
        final String rr = response;
        int status = SecurityNetRequest.SecurityJsonObjectRequest.STATUS_SUCCESS;
        // With no success listener the body is never parsed, so malformed JSON produces no error
        // callback in that case.
        if (null != successListener) {
            try {
                JSONObject json = new JSONObject(rr);
                // The raw Listener type lets the JSONObject be delivered even though this class
                // itself listens for Strings.
                successListener.onResponse(json);
            } catch (JSONException e) {
                // Reached for bodies that are not a JSON object, such as "[1,2]" or plain text.
                // The error listener must be non-null whenever a success listener is set, or this
                // line throws NullPointerException.
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
