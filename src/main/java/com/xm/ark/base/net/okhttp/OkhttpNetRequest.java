/*
 * Sends a signed, encrypted JSON request with OkHttp and reports the result through Volley-style
 * listeners. request builds a header JSON, adds a timestamp and a signature over it, and sends the
 * whole JSON as one header value. It wraps dataObject in an outer object and posts it encrypted.
 * The call is enqueued on one shared client, and the callback decrypts the body. A code of 0
 * reaches the listener through SuccessCallbackRunnable. Failures, other codes, a missing body or
 * any exception reach the error listener. Every listener call is posted to the UI thread, and
 * printError and printSuccess do the logging for those runnables.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class OkhttpNetRequest {

    protected static final String TAG = StringDecryptor.decrypt("");
    /**
     * Built lazily by newOkHttpClient and then reused for every request, so all calls share one
     * connection pool and one event listener factory.
     */
    private static OkHttpClient sOkHttpClient = null;

    public static OkHttpClient newOkHttpClient() {
        /**
         * okHttp3不能多次创建
         */
        if (sOkHttpClient == null) {
            // Sets a 30-second connect timeout and leaves other timeouts at the builder's
            // defaults. Connection failures are retried by OkHttp, and NetworkOkhttpListener.get()
            // supplies the event listener factory for each call.
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sOkHttpClient;
    }

    /**
     * 请求数据
     */
    public static void request(Context context, String url,
                               final JSONObject dataObject,
                               final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener){

        // Starts from the common header fields that NetSeverUtils builds for this context.
        JSONObject headers = NetSeverUtils.getPheadJson(context);

        // A JSONException here is swallowed, and the request still goes out with whatever entries
        // were added before the failure.
        try {
            // The timestamp is put before the sign is computed, so the sign covers it. The sign is
            // then stored under its own key, so these three steps must keep this order.
            headers.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
            String sign = EncodeUtils.buildSignFromJson(headers);
            headers.put(StringDecryptor.decrypt(""), sign);
        } catch (JSONException e) {
        }

        // The full header JSON, including timestamp and sign, is serialized once. The same string
        // is sent as the header value and handed to the callbacks for logging.
        String hearerStr = headers.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the value, which Headers.Builder.add
        // would reject with an exception.
        headersBuilder.addUnsafeNonAscii(StringDecryptor.decrypt(""), hearerStr);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build());

        // When dataObject is null no body is set, so Request.Builder keeps its default GET.
        // Otherwise the request becomes a POST.
        if (dataObject != null) {
            JSONObject requestObj = new JSONObject();
            try {
                // The payload is nested under one key of an outer object rather than sent as the
                // top-level JSON.
                requestObj.put(StringDecryptor.decrypt(""), dataObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The outer object's text is encrypted by EncodeUtils.encryptPayloadV3 before it
            // becomes the request body.
            builder = builder.post(RequestBody.create(MediaType.parse(StringDecryptor.decrypt("")),
                    EncodeUtils.encryptPayloadV3(requestObj.toString())));
        }

        Request request = builder.build();

        // enqueue returns at once, and both callbacks run on an OkHttp worker thread. That is why
        // every listener call below goes through ThreadUtils.runInUIThread.
        newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                // With a null errorListener a transport failure is dropped without any logging.
                if (errorListener != null) {
                    ThreadUtils.runInUIThread(new ErrorCallbackRunnable(call, hearerStr, dataObject, e, errorListener));
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final okhttp3.Response response) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // body.string() reads the whole body, which is decrypted before
                            // parsing. A decrypt or JSON failure falls into the catch below and
                            // becomes a ParseError.
                            JSONObject responseObject = new JSONObject(EncodeUtils.decryptPayload(body.string()));
                            // optInt yields 0 when the key is absent or cannot be read as a
                            // number, so such a response takes the success branch.
                            final int code = responseObject.optInt(StringDecryptor.decrypt(""));

                            if (code == 0) {

                                if (listener != null) {

                                    // The whole decoded response is passed along;
                                    // SuccessCallbackRunnable picks out the part the listener
                                    // receives.
                                    ThreadUtils.runInUIThread(new SuccessCallbackRunnable(call,hearerStr,dataObject,responseObject,listener));

                                }

                            } else {
                                // 服务器返回错误码
                                final String message = responseObject.optString(StringDecryptor.decrypt(""));
                                // A non-zero code becomes a QuavafenServerError carrying that code
                                // and the server's message. For example, code 5 reaches
                                // onErrorResponse as an error whose code is 5.
                                final QuavafenServerError error = new QuavafenServerError();
                                error.setErrorCode(code);
                                error.setMessage(message);

                                if (errorListener != null) {
                                    ThreadUtils.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Logged as a success because the HTTP exchange
                                            // completed and a response was decoded; only the
                                            // server's code marked it as an error.
                                            printSuccess(call, hearerStr, dataObject, responseObject);

                                            if(Build.BRAND.equals("noah") && System.currentTimeMillis() <
                                                    Build.VERSION.SDK_INT){
                                                System.out.println("code to eat roast chicken");
                                            }

                                            errorListener.onErrorResponse(error);
                                            if(Math.floorDiv(12,10) < 0){
                                                System.out.println("no, I am going to eat launch");
                                            }
                                        }
                                    });

                                }
                            }
                        } else {
                            // A missing body is reported as a ParseError that wraps a
                            // NullPointerException. The exception's stack trace is copied onto the
                            // ParseError, so both point to this spot.
                            final NullPointerException e = new NullPointerException(StringDecryptor.decrypt(""));
                            final VolleyError nullPointErr = new ParseError(e);
                            nullPointErr.setStackTrace(e.getStackTrace());

                            if (errorListener != null) {

                                ThreadUtils.runInUIThread(new ParseErrorRunnable(call,hearerStr,dataObject,e,errorListener,nullPointErr));
                            }
                        }


                    } catch (Exception e) {
                        if (LogUtils.isLogEnable()) {
                            e.printStackTrace();
                        }
                        // Any exception from reading, decrypting or parsing, including
                        // JSONException, is wrapped in a ParseError that takes the cause's stack
                        // trace.
                        final VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());

                        if (errorListener != null) {

                            ThreadUtils.runInUIThread(new ExceptionCallbackRunnable(call,hearerStr,dataObject,e,errorListener,error));

                        }
                    }

                for (int i = 0; i < 10; i++) {

                }
            }
        });

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Called on the UI thread by the error runnables before they notify the listener. All of its
     * work is gated on LogUtils.isLogEnable(), and it reads the method, URL, request data and
     * exception message from its arguments.
     */
    static void printError(@NonNull Call call, String hearerStr, final JSONObject dataObject,final Exception e) {
        if(LogUtils.isLogEnable()){
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            Request request = call.request();
            StringDecryptor.decrypt("");
            request.method();
            String urlLine = StringDecryptor.decrypt("") + request.url();
            StringDecryptor.decrypt("");
            if (dataObject != null) {
                dataObject.toString();
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            e.getMessage();
            StringDecryptor.decrypt("");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Counterpart of printError, used by SuccessCallbackRunnable and by the server-error path in
     * request. When logging is enabled it reads the same request details plus the decoded
     * response.
     */
    static void printSuccess(@NonNull Call call, String hearerStr,
                             final JSONObject dataObject,final JSONObject responseObject) {

        if(LogUtils.isLogEnable()){
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            Request request = call.request();
            StringDecryptor.decrypt("");
            request.method();
            String urlLine = StringDecryptor.decrypt("") + request.url();
            StringDecryptor.decrypt("");
            if (dataObject != null) {
                dataObject.toString();
            }
            // The response object's serialization runs here, but only when logging is on.
            StringHelper.newBuilderChecked("RVZXSlNBa0RBDA==").append(StringDecryptor.decrypt(""))
                    .append(responseObject).toString();
            StringDecryptor.decrypt("");
        }

        if(Math.floorDiv(12,10) < 0){

            System.out.println("no, I am going to eat launch");
        }
    }
}
