/*
 * Builds encrypted JSON requests. requestBuilder makes a SecurityBuilder bound to NetWorker's
 * queue, build checks the URL and defaults the data, and createRequest wraps the JSON in a
 * SecurityJsonObjectRequest. That request encrypts the serialized JSON with
 * EncodeUtils.encryptPayloadV3 as its body, decrypts the reply with EncodeUtils.decryptPayload,
 * and unwraps a status envelope into either a payload string or a QuavafenServerError. The string
 * result reaches the caller through SecurityResponseListener, with NetResponseListener and
 * SecurityErrorListener placed in front.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Sets the success status to 0 after the superclass constructor has run.
        mSuccessCode = 0;
    }

    /**
     * 创建网络请求
     *
     * @param requestTag 请求的标记
     * @return {@link Request}对象
     */
    @Override
    protected Request<?> createRequest(final String requestTag, JSONObject jsonObject) {
        NetResponseListener requestListener = new NetResponseListener(this, requestTag);
        SecurityErrorListener security = new SecurityErrorListener(this, requestTag);
        // requestTag is passed as the token argument, so the same tag also becomes the source of
        // the request's header string.
        Request<String> request = new SecurityJsonObjectRequest(mMethod, mRequestUrl,
                jsonObject,requestTag, requestListener, security, mSuccessCode);
        DefaultRetryPolicy policy;
        // A policy supplied on the request wins. Otherwise DefaultRetryPolicy adds timeout times
        // multiplier on each retry, so with multiplier 1 the single retry waits 30 000 + 30 000 =
        // 60 000 ms.
        if (mDefaultRetryPolicy != null) {
            policy = mDefaultRetryPolicy;
        } else {
            // 设置请求超时为30 * 1000毫秒
            policy = new DefaultRetryPolicy(30 * 1000,
                    // 最大重试次数设置为1
                    1,
                    // 请求策略的乘数
                    1);
        }
        request.setRetryPolicy(policy);
        if (LogUtils.isLogEnable()) {
            // 解码日志文本，结果未被使用
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // mRequestArray is preferred over mRequestData when building this log text.
            if (mRequestArray != null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                mRequestArray.toString();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                JSONObject requestData = mRequestData;
                if (requestData != null) {
                    requestData.toString();
                }
            }
            StringHelper.concat("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==",
                    "EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * A Volley request typed on String. It sends encrypted text, decrypts the reply and unwraps
     * the envelope, then delivers the payload string to SecurityResponseListener rather than
     * directly to the caller's JSON listener.
     */
    static class SecurityJsonObjectRequest extends JsonRequest<String> {

        private String mHeaderStr;
        private int mSuccessCode = 0;
        public static final int STATUS_SUCCESS = 0;

        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                         String token, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
            // The body is encrypted once here, so later changes to jsonRequest are not sent; a
            // null jsonRequest throws NullPointerException at this point.
            super(method,
                    url, EncodeUtils.encryptPayloadV3(jsonRequest.toString()),
                    new SecurityResponseListener(listener, errorListener), errorListener);
            if (LogUtils.isLogEnable()) {
                // 解码日志文本，结果未被使用
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                EncodeUtils.encryptPayloadV3(jsonRequest.toString());
            }
            mSuccessCode = successCode;
            this.mHeaderStr = token;
            // Same header cleanup as QuavafenJsonObjectRequest, except that a parse failure is
            // ignored silently and mHeaderStr keeps the raw token.
            try {
                JSONObject string;
                string = new JSONObject(token);
                if (string.has(StringDecryptor.decrypt(""))) {
                    string.remove(StringDecryptor.decrypt(""));
                    mHeaderStr = string.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        protected void deliverResponse(String response) {
            // 解码日志文本，结果未被使用
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing or non-numeric status reads as 0, which matches the fixed success
                // code.
                int status = jsonObject.optInt(StringDecryptor.decrypt(""));
                if (status == mSuccessCode) {
                    // optString returns an empty string rather than null for a missing key, so the
                    // branch depends on comparing the payload with a decoded value; when they are
                    // equal, a decoded default is delivered instead.
                    if (jsonObject.optString(StringDecryptor.decrypt("")) != null &&
                            !StringDecryptor.decrypt("").equals(jsonObject.optString(StringDecryptor.decrypt(""))
                            )) {
                        super.deliverResponse(jsonObject.optString(StringDecryptor.decrypt("")));

                    } else {
                        super.deliverResponse(StringDecryptor.decrypt(""));
                    }
                } else {
                    String message = jsonObject.optString(StringDecryptor.decrypt(""));
                    // Same error mapping as QuavafenJsonObjectRequest: the server status becomes
                    // the error code.
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(status);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                // Invalid JSON after decryption, or any other exception, reaches the error
                // listener as a ParseError that keeps the original stack trace.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string replaces Volley's default headers with a single entry.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecryptor.decrypt(""), mHeaderStr);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            String contentType = StringDecryptor.decrypt("");
            for (int i = 0; i < 10; i++) {}
            return contentType;
        }

        @Override
        protected Response<String> parseNetworkResponse(final NetworkResponse response) {
            Response<String> result;
            try {
                // The bytes are decoded with the platform default charset before decryption; any
                // exception from decryptPayload becomes a ParseError response.
                result = Response.success(EncodeUtils.decryptPayload(new String(response.data)),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> errorResult = Response.error(new ParseError(e));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return errorResult;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }


    }

    private static class SecurityBuilder extends AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest,
            JSONObject> {

        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * 创建NetRequest实现类
         *
         * @return NetRequest实现类的对象
         */
        @Override
        public SecurityNetRequest build() {
            // Missing data defaults to an empty JSON object, so the request body always has
            // something to serialize and encrypt.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            // A missing URL stops construction with IllegalArgumentException before any request
            // object exists.
            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecryptor.decrypt(""));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw exception;
            }
            SecurityNetRequest request = new SecurityNetRequest(this);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return request;
        }
    }

    /**
     * 创建 NetRequestBuilder
     *
     * @param context 上下文
     * @return NetRequestBuilder
     */
    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // Binds the builder to the RequestQueue that NetWorker returns for this context.
        SecurityBuilder builder = new SecurityBuilder(context, NetWorker.getRequestQueue(context));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return builder;
    }

}
