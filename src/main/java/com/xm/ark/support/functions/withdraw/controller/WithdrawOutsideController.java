/*
 * Builds one withdrawal-related POST at a time through a fluent chain. newRequest creates a fresh
 * request builder and parameter object; fail and success attach optional callbacks; param adds
 * body fields; and one terminal call (withdraw, customizeWithdrawApply or withdrawTasks) picks the
 * sub path and sends. Sending clears the builder and parameters, so each request must start again
 * with newRequest. Calling fail or success with a listener, param, or any terminal method without
 * it throws NullPointerException.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {

    /**
     * This field is non-null only between newRequest and the next sendRequest.
     */
    private NetRequest.NetRequestBuilder netRequestBuilder;

    /**
     * 请求参数
     */
    private JSONObject params;

    private ResultListener<WithdrawError> failListener; // 失败的回调监听
    private ResultListener<JSONObject> successListener; // 成功的回调监听

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    @Override
    public WithdrawOutsideController newRequest() {
        netRequestBuilder = requestBuilder();
        params = new JSONObject();
        return this;
    }

    @Override
    protected String getFunName() {
        return StringDecryptor.decrypt("");
    }

    /**
     * Routes every sub path of this controller under the commerce host, with getFunName as the
     * function segment.
     */
    @Override
    protected String getNewUrl(String subUrl) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), subUrl);
    }

    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener) {
        // 参数为 null 则不进行设值
        if (listener == null) {
            return this;
        }

        ensureNotNull(netRequestBuilder);
        // The field keeps the latest listener, but the callback below calls the captured parameter
        // directly.
        failListener = listener;

        // Volley errors are wrapped as a WithdrawError with code 11 and the Volley message, which
        // may be null.
        netRequestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onResult(new WithdrawError(11, error.getMessage()));
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        // 参数为 null 则不进行设值
        if (listener == null) {
            return this;
        }

        ensureNotNull(netRequestBuilder);
        successListener = listener;

        netRequestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (listener != null) {
                    listener.onResult(response);
                }
            }
        });

        return this;
    }

    @Override
    public void withdraw() {
        // Only the builder is checked here; params is created by the same newRequest call.
        ensureNotNull(netRequestBuilder);

        String url = getNewUrl(StringDecryptor.decrypt(""));
        sendRequest(url);
    }

    @Override
    public void customizeWithdrawApply(int productId, double payMoney, int wxType) {
        // Passing null leaves the prize type out of the encrypted content.
        customizeWithdrawApply(null, productId, payMoney, wxType);
    }

    @Override
    public void customizeWithdrawApply(String prizeTypeId, int productId, double payMoney, int wxType) {
        ensureNotNull(netRequestBuilder);

        String url = getNewUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject content = new JSONObject();
            content.put(StringDecryptor.decrypt(""), productId);
            content.put(StringDecryptor.decrypt(""), payMoney);
            content.put(StringDecryptor.decrypt(""), wxType);

            // For example, customizeWithdrawApply(5, 1.5, 2) calls this method with null, so the
            // content holds three fields and no prize type.
            if (!TextUtils.isEmpty(prizeTypeId)) {
                content.put(StringDecryptor.decrypt(""), prizeTypeId);
            }
            // The whole content object is AES-encrypted into one string field of params, alongside
            // any plain fields added through param.
            String encryptContent = AESUtils.encrypt(content.toString());
            params.put(StringDecryptor.decrypt(""), encryptContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building or encrypting failed above; in that case params
        // lacks the encrypted field.
        sendRequest(url);
    }

    @Override
    public void withdrawTasks() {
        ensureNotNull(netRequestBuilder);
        String url = getNewUrl(StringDecryptor.decrypt(""));
        sendRequest(url);
    }

    public WithdrawOutsideController param(String key, Object value) {
        ensureNotNull(params);

        try {
            // org.json rejects a null key or a non-finite number. Such a value is dropped and the
            // chain continues.
            params.put(key, value);
        } catch (JSONException e) {
            StringDecryptor.decrypt("");
        }
        return this;
    }

    /**
     * 请求网络
     */
    private void sendRequest(String url) {
        netRequestBuilder.Method(Request.Method.POST)
                .Url(url)
                .Json(params).build()
                .request();

        // Clearing both makes each newRequest good for exactly one send. Reusing the controller
        // without a new newRequest fails in ensureNotNull.
        netRequestBuilder = null;
        params = null;
    }

    private void ensureNotNull(@Nullable Object object) {
        if (object == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
    }
}
