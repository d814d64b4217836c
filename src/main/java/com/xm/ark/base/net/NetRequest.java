/*
 * Assembles and sends signed JSON requests through a Volley queue. A builder obtained from
 * requestBuilder collects the URL, payload, listeners, method, success code and retry policy.
 * build() copies these into an immutable-by-convention NetRequest. request() or requestOpen() then
 * builds a header string (base header, timestamp, signature) and a wrapped body, creates a
 * QuavafenJsonObjectRequest and adds it to the queue. The two entry points differ only in which
 * signing routine the header uses. A JSONException while building the header is printed, and
 * nothing is queued.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * description ： 发送请求组装
 */

public class NetRequest {
    /**
     * TAG
     */
    protected static final String TAG = StringDecryptor.decrypt("");

    /**
     * 请求的json数据
     */
    protected JSONObject mRequestData;

    //请求的Json数组
    protected JSONArray mRequestArray;

    /**
     * 请求的url
     */
    @NonNull
    protected String mRequestUrl;
    /**
     * 请求成功的回调
     */
    protected Response.Listener<JSONObject> mListener;
    /**
     * 请求失败的回调
     */
    protected Response.ErrorListener mErrorListener;
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 重试机制
     */
    protected DefaultRetryPolicy mDefaultRetryPolicy;

    /**
     * The queue that request() and requestOpen() add to. requestBuilder takes it from
     * NetWorker.getRequestQueue for the given context.
     */
    protected RequestQueue mRequestQueue;
    /**
     * 请求方式
     */
    protected int mMethod;
    /**
     * 成功Code
     */
    protected int mSuccessCode;

    /**
     * Only reachable through NetRequestBuilder.build(), which has already ensured a non-null URL
     * and request data.
     */
    protected NetRequest(NetRequestBuilder builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Use this builder entry point. The builder's own constructor is private and createBuilder is
     * package-private.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        NetRequestBuilder builder = NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return builder;
    }

    /**
     * 创建请求体
     *
     * @return 请求体
     */
    protected Request<?> createRequest(String header, JSONObject json) {
        // The listeners are given this NetRequest and the header string rather than mListener and
        // mErrorListener directly. mSuccessCode is passed on so the request can judge the response
        // code.
        Request<JSONObject> request = new QuavafenJsonObjectRequest(
                mMethod,
                mRequestUrl,
                json,
                header,
                new RequestSuccessListener(this, header),
                new RequestErrorListener(this, header),
                mSuccessCode
        );

        // A retry policy set on the builder wins. Otherwise a 30-second timeout is used: 1 * 30 *
        // 1000 = 30000 ms, with Volley's default retry count and backoff multiplier.
        if (mDefaultRetryPolicy != null) {
            //设置超时时间
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            int defaultRequestTimeOut = 1 * 30 * 1000;
            //设置超时时间
            request.setRetryPolicy(
                    new DefaultRetryPolicy(
                            defaultRequestTimeOut,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    )
            );
        }

        StringHelper.log("EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==", "yLyn0IOE0J+E0Jyx", "YFZCUFlXAg==",
                "f1ZHTVNATGVBWhc=");
        if (mRequestArray != null) {
            StringDecryptor.decrypt("");
            mRequestArray.toString();
        } else {
            StringDecryptor.decrypt("");
            if (mRequestData != null) {
                mRequestData.toString();
            }
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }


    /**
     * 发起请求
     */
    public final void request() {
        try {
            // The header is built before the body. If signing throws, transformJson and queueing
            // are skipped and the request is silently dropped apart from the stack trace.
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }



    /**
     * 发起请求
     */
    public final void requestOpen() {
        try {
            // Identical to request() except that the header is signed with
            // EncodeUtils.buildOpenSignFromJson.
            Request<?> request = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 转换头部数据
     *
     * @return 头部数据
     */
    protected String transformHearer(boolean isShence) throws JSONException {
        // Starts from the common header JSON for this context. The timestamp and signature are
        // then added to it.
        JSONObject head = NetSeverUtils.getPheadJson(mContext);

        String time = StringDecryptor.decrypt("");
        // The timestamp is added before signing so that it is part of the signed content.
        head.put(time, System.currentTimeMillis());
        // isShence is true only from requestOpen(), selecting the open-sign routine; request()
        // uses buildSignFromJson.
        String sign = isShence ? EncodeUtils.buildOpenSignFromJson(head) : EncodeUtils.buildSignFromJson(head);
        // The signature is stored after computing it, so the signature field itself is not part of
        // the signed input.
        head.put(StringDecryptor.decrypt(""), sign);

        // Runs on the header after the signature has been added and before it is serialized to a
        // string.
        SecureVerifier.SecureVerifyAdHead(head);
        String str = head.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return str;
    }

    /**
     * body 转换
     *
     * @return 返回 转换后的json数据
     */
    protected JSONObject transformJson() {
        JSONObject json;
        // A non-empty array takes precedence over the JSON object. An empty or absent array falls
        // back to mRequestData, which build() has set to at least an empty object.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            json = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            json = NetSeverUtils.getParamJsonObject(mRequestData);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return json;
    }

    /**
     * Collects request settings through chained setters. Method defaults to 1, which is Volley's
     * POST value, and the success code defaults to 0.
     */
    public static class NetRequestBuilder {
        /**
         * 请求的json
         */
        private JSONObject mRequestData;

        //请求数据
        private JSONArray mRequestArray;
        /**
         * 请求url
         */
        private String mRequestUrl;
        /**
         * 请求成功的回调
         */
        private Response.Listener<JSONObject> mListener;
        /**
         * 请求失败的回调
         */
        private Response.ErrorListener mErrorListener;
        /**
         * 上下文
         */
        private Context mContext;
        /**
         * 重试机制
         */
        private DefaultRetryPolicy mDefaultRetryPolicy;

        private RequestQueue mRequestQueue;
        /**
         * 请求方式
         */
        private int mMethod = 1;

        /**
         * 成功Code
         */
        private int mSuccessCode = 0;

        /**
         * Private, so builders come only from createBuilder, which also injects the queue.
         */
        private NetRequestBuilder(Context context) {
            mContext = context;
        }

        /**
         * Package-private. Outside callers go through NetRequest.requestBuilder, which supplies
         * the queue.
         */
        static NetRequestBuilder createBuilder(Context context, RequestQueue requestQueue) {
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue = requestQueue;

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return builder;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public NetRequestBuilder Json(JSONObject requestData) {
            mRequestData = requestData;



            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * When a non-empty array is set here, it replaces the JSON object as the body in
         * transformJson.
         */
        public NetRequestBuilder JsonArray(JSONArray requestArray) {
            mRequestArray = requestArray;


            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method value. If this is not called, it stays 1, which is POST.
         */
        public NetRequestBuilder Method(int method) {
            mMethod = method;

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> success) {
            mListener = success;



            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Forwarded unchanged to QuavafenJsonObjectRequest. If this is not called, it stays 0.
         */
        public NetRequestBuilder SuccessCode(int code) {
            mSuccessCode = code;



            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public NetRequestBuilder Url(String url) {
            mRequestUrl = url;



            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public NetRequest build() {
            // Guarantees a non-null body object, so transformJson can fall back to it when no
            // array is used.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            // The URL is the only mandatory setting: build() throws IllegalArgumentException
            // without it.
            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecryptor.decrypt(""));
                for (int i = 0; i < 10; i++) {}
                
                throw exception;
            }
            NetRequest request = new NetRequest(this);
            
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return request;
        }

        /**
         * 添加重试机制
         *
         * @return NetRequestBuilder
         */
        public NetRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            // Passing null, or never calling this, leaves createRequest to apply its 30-second
            // default.
            mDefaultRetryPolicy = retryPolicy;
            
            for (int i = 0; i < 10; i++) {}
            return this;
        }




    }
}
