/*
 * Sends a protobuf message through a Volley queue and turns the server's protobuf envelope into a
 * typed response message for the caller. The builder collects the request message and a prototype
 * of the response type. build() yields a ProtobufNetRequest whose createRequest wraps the caller's
 * listeners around an inner ProtobufRequest. That inner request posts the request message's bytes
 * and keeps the raw reply bytes until delivery, when it parses them as a NetProtobuf.Response. A
 * code of STATUS_SUCCESS has its data decoded as the response type; any other code, or bytes that
 * fail to parse, goes to the error listener.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.StringHelper;

public class ProtobufNetRequest<T extends Message> extends AbstractNetRequest<ProtobufNetRequest<T>,T> {

    // 待提交的protobuf 对象
    private final Message mRequestProtobuf;

    // 返回的数据protobuf 类
    private final T mT;

    /**
     * Copies the request message and response prototype from the builder, and sets mSuccessCode to
     * the same zero that deliverResponse compares the envelope code with.
     */
    protected ProtobufNetRequest(ProtobufBuilder<T> builder) {
        super(builder);
        mRequestProtobuf = builder.mRequestProtobuf;
        mT = builder.mT;
        mSuccessCode = ProtobufRequest.STATUS_SUCCESS;
    }

    /**
     * Builds the Volley request without queuing it; headerStr becomes the single custom header,
     * and the body comes from mRequestProtobuf.
     */
    @Override
    protected Request<?> createRequest(String headerStr, final JSONObject requestArray) {

        // Receives the message that deliverResponse has already decoded into the response type, so
        // the unchecked cast to T holds; if mListener is null the response is dropped.
        Response.Listener<Message> onSuccessListener = message -> {
            if (LogUtils.isLogEnable()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (mRequestProtobuf != null) {
                    JsonFormat.printToString(mRequestProtobuf);
                }
                StringHelper.join("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "f1ZFSFldS1UJ");
                if (message != null) {
                    JsonFormat.printToString(message);
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (mListener != null) {
                mListener.onResponse((T) message);
            }
        };

        // Receives server error codes as QuavafenServerError, undecodable replies as ParseError,
        // and Volley's own network errors, and passes each one on unchanged.
        Response.ErrorListener onFailureListener = error -> {
            if (LogUtils.isLogEnable()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (mRequestProtobuf != null) {
                    JsonFormat.printToString(mRequestProtobuf);
                }
                StringHelper.join("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "f1ZFSFldS1UJ");
                if(error != null){
                    error.getMessage();
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if(mErrorListener != null){
                mErrorListener.onErrorResponse(error);
            }
        };

        Request request = new ProtobufRequest(mMethod, mRequestUrl, headerStr, mRequestProtobuf, mT, onSuccessListener, onFailureListener);
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        }else{
            // Without a caller policy, the timeout is 30000 ms with 1 retry and a backoff
            // multiplier of 1, so Volley's timeout doubles to 60000 ms for the second attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1f));
        }

        if (LogUtils.isLogEnable()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (mRequestArray != null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                mRequestArray.toString();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (mRequestProtobuf != null) {
                    JsonFormat.printToString(mRequestProtobuf);
                }
            }
            StringHelper.join("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "EA4LBQsOBQ0OCxAOCwULDgUNDgsQDgsFCw4FDQ==");
        }
        return request;
    }

    /**
     * 创建protobufNetRequestBuilder
     * @param context context
     * @return ProtobufNetRequest Builder
     */
    public static <T extends Message> ProtobufBuilder<T> requestBuilder(Context context, T t) {
        // The passed instance serves only as a type prototype: responses are built from
        // newBuilderForType(), so field values set on t never appear in a response.
        return new ProtobufBuilder<T>(context, NetWorker.getRequestQueue(context)).ResponseClass(t);
    }

    /**
     * protobuf 网络请求builder
     * @param <T> Response Class
     */
    public static class ProtobufBuilder<T extends Message> extends AbstractNetRequestBuilder<ProtobufNetRequest<T>,T> {

        private Message mRequestProtobuf;

        private T mT;

        /**
         * Private like the constructor, so every builder gets its response prototype through
         * requestBuilder and mT is set before build().
         */
        private ProtobufBuilder<T> ResponseClass(T t) {
            mT = t;
            return this;
        }

        /**
         * The request message type is independent of T; leaving it null makes getBody return null,
         * so the request carries no body.
         */
        public <M extends Message> ProtobufBuilder<T> RequestProtobuf(M message){
            this.mRequestProtobuf = message;
            return this;
        }

        private ProtobufBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public ProtobufNetRequest<T> build() {
            // Fills in an empty JSON object when no request data was given, and refuses to build
            // without a URL by throwing IllegalArgumentException before any request object exists.
            if (mRequestData == null){
                mRequestData = new JSONObject();
            }
            if(mRequestUrl == null){
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            return new ProtobufNetRequest(this);
        }
    }

    /**
     * Protobuf Volley Request
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]>{

        /**
         * The envelope code that means success; every other code is delivered as an error.
         */
        public static final int STATUS_SUCCESS = 0;

        /**
         * Guards the read of mSuccessListener in deliverResponse; the listener is copied into a
         * local under the lock and invoked outside it.
         */
        private final Object mLock = new Object();

        // request headerStr
        private final String mHeaderStr;

        // request protobuf
        private final MessageLite mRequestProtobuf;

        // success response listener
        private final Response.Listener<T> mSuccessListener;

        // protobuf message
        private final T mT;

        public ProtobufRequest(int method,String url,String headerStr, MessageLite requestProtobuf, T t,
                               Response.Listener<T> successListener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mHeaderStr = headerStr;
            mRequestProtobuf = requestProtobuf;
            mSuccessListener = successListener;
            mT = t;
        }

        @Override
        public byte[] getBody() {
            // Serialises the request message to protobuf bytes on each call.
            if (mRequestProtobuf != null) {
                return mRequestProtobuf.toByteArray();
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            return StringDecryptor.decrypt("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string replaces all of Volley's default headers with one entry
            // under a fixed key; a null or empty string falls back to the superclass headers.
            if(!TextUtils.isEmpty(mHeaderStr)){
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecryptor.decrypt(""), mHeaderStr);
                return headerMap;
            }else {
                return super.getHeaders();
            }
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
           try{
               // Passes the bytes through undecoded, so envelope parsing happens later in
               // deliverResponse; the cache headers still let Volley cache the raw reply.
               return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
           }catch (Exception e){
               return Response.error(new ParseError(e));
           }
        }

        @Override
        protected void deliverResponse(byte[] response) {
            try{
                // Every reply is first read as the common envelope holding a code, a message and
                // the payload bytes.
                NetProtobuf.Response protobufResponse = NetProtobuf.Response.parseFrom(response);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                JsonFormat.printToString(protobufResponse);
                if(protobufResponse.getCode() == STATUS_SUCCESS){
                    if(mSuccessListener != null){
                        Response.Listener<T> successListener;
                        synchronized (mLock) {
                            successListener = mSuccessListener;
                        }
                        // For example, an envelope with code 0 has its data merged into an empty
                        // builder of the response type, and the built message goes to the success
                        // listener.
                        successListener.onResponse((T) mT.newBuilderForType().mergeFrom(protobufResponse.getData()).build());
                    }
                }else{
                    // For example, code 1 with a message becomes a QuavafenServerError carrying
                    // both values, delivered through the error listener rather than the success
                    // listener.
                    QuavafenServerError volleyError = new QuavafenServerError();
                    volleyError.setErrorCode(protobufResponse.getCode());
                    volleyError.setMessage(protobufResponse.getMsg());
                    deliverError(volleyError);
                }
            }catch (InvalidProtocolBufferException e){
                if(LogUtils.isLogEnable()){
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }
    }

}
