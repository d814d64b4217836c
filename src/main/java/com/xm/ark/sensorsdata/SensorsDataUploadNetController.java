/*
 * Wraps analytics payloads in a JSON envelope and posts them through the base controller's request
 * builder. The three upload methods differ only in the envelope. uploadJson pairs a true flag with
 * the raw object, uploadEncrypted sends the event type plus an AES-encrypted string of the
 * payload, and uploadPlain nests the raw object alone. Each resolves its URL with
 * getHostCommerceNew, uses the same retry policy and passes the caller's Volley listeners. Each
 * method returns before any response arrives.
 */
package com.xm.ark.sensorsdata;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SensorsDataUploadNetController extends BaseNetController {

    /**
     * Decrypted once, when the class loads.
     */
    private static final String DECODED_STRING = StringDecryptor.decrypt("");

    public SensorsDataUploadNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Name reported to the base controller, decrypted again on each call.
        String funName = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }


    public void uploadJson(JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        String url = getHostCommerceNew(StringDecryptor.decrypt(""));
        JSONObject upload = new JSONObject();
        // A failed put is only printed, so the request below still goes out with whatever fields
        // were added.
        try {
            upload.put(StringDecryptor.decrypt(""), true);
            upload.put(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(upload.toString());

        // Volley starts at 2500 ms and, with multiplier 1.0, doubles the timeout on each retry:
        // 2500, 5000, 10000 and 20000 ms over at most four attempts.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(2500
                , 3, 1.0F);

        // POST with the envelope as the JSON body. Volley calls listener or error later, not
        // within this method.
        requestBuilder()
                .Url(url)
                .Json(upload)
                .retryPolicy(policy)
                .Success(listener)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void uploadEncrypted(String eventType, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        // The event type is always put. With a null jsonObject, the type is the only field sent.
        String uploadUrl = getHostCommerceNew(StringDecryptor.decrypt(""));
        JSONObject upload = new JSONObject();
        try {
            upload.put(StringDecryptor.decrypt(""), eventType);
            if (jsonObject != null) {
                // If encryption or either put throws, the catch below puts the raw object instead,
                // so the payload goes out unencrypted rather than being dropped.
                String encryptStr = AESUtils.encrypt(jsonObject.toString());
                upload.put(StringDecryptor.decrypt(""), encryptStr);
                upload.put(StringDecryptor.decrypt(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                upload.put(StringDecryptor.decrypt(""), jsonObject);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // in debug mode, format the unencrypted payload as well
        if (AdSdkLauncher.isDebugMode() && jsonObject != null) {
            // Errors here are ignored so debug formatting can never stop the upload.
            try {
                JSONObject debugJson = new JSONObject();
                debugJson.put(StringDecryptor.decrypt(""), eventType);
                debugJson.put(StringDecryptor.decrypt(""), jsonObject);
                JSONUtils.formatJson(debugJson.toString());
            } catch (Exception ignore) {
            }
        }
        // Same retry timing as uploadJson: 2500 ms doubling, three retries.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(2500
                , 3, 1.0F);
        requestBuilder()
                .Url(uploadUrl)
                .Json(upload)
                .retryPolicy(policy)
                .Success(listener)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void uploadPlain(JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        // The envelope holds only the caller's object under one decrypted key, with no flag and no
        // encryption.
        String uploadUrl = getHostCommerceNew(StringDecryptor.decrypt(""));
        JSONObject upload = new JSONObject();
        try {
            upload.put(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(upload.toString());
        DefaultRetryPolicy policy = new DefaultRetryPolicy(2500
                , 3, 1.0F);
        requestBuilder()
                .Url(uploadUrl)
                .Json(upload)
                .retryPolicy(policy)
                .Success(listener)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


}
