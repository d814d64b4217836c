/*
 * Volley request wrapper for stat uploads that sends one server reply to two listeners. The
 * builder passes the URL, method, body and error listener into a NetRequest builder, and keeps the
 * success and cache listeners itself. transformJson stores the body it produces in
 * transformedJson. createRequest builds a gzip JSON request whose callbacks forward to mListener
 * and mErrorListener. mListener, set in the constructor, first gives the cache listener the stored
 * body and then gives the success listener the server reply.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenJsonObjectGzipRequest;

import org.json.JSONObject;

import unnamed.StringHelper;

public final class StatCacheRequest extends NetRequest {
    /**
     * Receives the server reply; it is null if the builder never set a success listener.
     */
    private final Response.Listener<JSONObject> successListener;
    /**
     * Receives the request body stored in transformedJson, not the reply; it is null unless
     * setCacheListener was called.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Stays null until transformJson runs; if a reply arrives before then, the cache listener
     * receives null.
     */
    private JSONObject transformedJson;

    protected StatCacheRequest(StatCacheRequestBuilder builder) {
        // Only the wrapped NetRequest builder goes to the superclass; the two listeners are copied
        // into final fields on this class.
        super(builder.requestBuilder);
        successListener = builder.successListener;
        cacheListener = builder.cacheListener;
        // Replaces the base listener, so any call to mListener reaches the cache listener first
        // and the success listener second. For example, an upload with body B and reply R gives B
        // to the cache listener and R to the success listener.
        mListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject extraJson = (JSONObject) response;
                if (null != cacheListener) {
                    cacheListener.onResponse(transformedJson);
                }
                if (null != successListener) {
                    successListener.onResponse(extraJson);
                }
                long currentTimeMillis = System.currentTimeMillis();
                int i = Build.VERSION.SDK_INT;
                if (currentTimeMillis < i) {
                    System.out.println("i am a java");
                }
                if (System.currentTimeMillis() < i) {
                    System.out.println("i am a java");
                }
            }
        };
    }

    @Override
    protected Request<?> createRequest(String method, JSONObject newJson) {
        QuavafenJsonObjectGzipRequest request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, newJson, method,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                        StringDecryptor.decrypt("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                        StringDecryptor.decrypt("y7iJ3b6D34ug0LOv");
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                        StringDecryptor.decrypt("YFZCUFlXAg==");
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                        StringDecryptor.decrypt("f1ZHTVNATGVBWhc=");
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                        StringDecryptor.decrypt("f1ZHTVNATHRSQkwJ");
                        if (null != mRequestData) {
                            mRequestData.toString();
                        }
                        StringHelper.checkFourStrings("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "f1ZFSFldS1UJ");

                        if (null != response) {
                            response.toString();
                        }
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                        StringDecryptor.decrypt("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");

                        // Checked for null because the base listener field can be unset; when set,
                        // it is the two-listener forwarder installed by the constructor.
                        if (null != mListener) {
                            mListener.onResponse(response);
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                StringDecryptor.decrypt("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");
                StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                StringDecryptor.decrypt("y7iJ3b6D34ug0LOv");
                StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                StringDecryptor.decrypt("YFZCUFlXAg==");
                StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                StringDecryptor.decrypt("f1ZHTVNATGVBWhc=");
                StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                StringDecryptor.decrypt("f1ZHTVNATHRSQkwJ");
                if (null != mRequestData) {
                    mRequestData.toString();
                }
                StringHelper.checkFourStrings("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "f1ZFSFldS1UJ");

                if (null != error) {
                    error.getMessage();
                }
                StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
                StringDecryptor.decrypt("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");

                if (null != mErrorListener) {
                    mErrorListener.onErrorResponse(error);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, mSuccessCode);


        // A retry policy already set on the base class takes priority. Otherwise the timeout is
        // 30000 ms (30 s) with 0 retries, so a failed upload reaches the error listener without
        // Volley sending it again.
        if (null != mDefaultRetryPolicy) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            DefaultRetryPolicy policy = new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            );
            request.setRetryPolicy(policy);
        }


        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
        StringDecryptor.decrypt("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");
        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
        StringDecryptor.decrypt("yLyn0IOE0J+E0Jyx");
        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
        StringDecryptor.decrypt("YFZCUFlXAg==");
        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
        StringDecryptor.decrypt("f1ZHTVNATGVBWhc=");
        // mRequestArray is checked before mRequestData, and only one of the two is read.
        if (null != mRequestArray) {
            StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
            StringDecryptor.decrypt("f1ZHTVNATHFBRExKDA==");
            mRequestArray.toString();
        } else {
            StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
            StringDecryptor.decrypt("f1ZHTVNATHRSQkwJ");
            if (null != mRequestData) {
                mRequestData.toString();
            }
        }
        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
        StringDecryptor.decrypt("RVZXSlNBa0RBDA==");
        StringDecryptor.decrypt("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==");
        StringDecryptor.decrypt("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    protected JSONObject transformJson() {
        transformedJson = super.transformJson();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return transformedJson;
    }

    /**
     * URL, method, body and error listener go straight into the wrapped NetRequest builder; the
     * success and cache listeners are held here until build copies them.
     */
    public static class StatCacheRequestBuilder {
        private final NetRequest.NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> cacheListener;

        public StatCacheRequestBuilder(Context context) {
            // Each StatCacheRequestBuilder gets a fresh NetRequest builder for the given context,
            // so settings are never shared between builders.
            requestBuilder = NetRequest.requestBuilder(context);
        }


        public StatCacheRequestBuilder setUrl(String url) {
            requestBuilder.Url(url);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Package-private so only code in this package, such as the base controller, can attach
         * the cache listener; a second call replaces the first.
         */
        StatCacheRequestBuilder setCacheListener(Response.Listener<JSONObject> listener) {
            this.cacheListener = listener;

            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        /**
         * Takes Volley's integer method code, for example 1 for POST as used by uploadStats.
         */
        public StatCacheRequestBuilder setMethod(int method) {
            requestBuilder.Method(method);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public StatCacheRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        public StatCacheRequestBuilder setJson(JSONObject json) {
            requestBuilder.Json(json);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Unlike the two listener setters, this one keeps nothing on this builder; the error
         * listener goes directly into the NetRequest builder.
         */
        public StatCacheRequestBuilder setErrorListener(Response.ErrorListener errorListener) {
            requestBuilder.Fail(errorListener);
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Setters may be called in any order before build. The listener fields are copied once
         * here, so later listener setter calls do not change a request that has already been
         * built.
         */
        public StatCacheRequest build() {
            StatCacheRequest request = new StatCacheRequest(this);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return request;
        }
    }
}
