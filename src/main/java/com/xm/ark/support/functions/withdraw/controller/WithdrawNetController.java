/*
 * Sends withdrawal-related POST requests for a given user. Each method builds a JSON body holding
 * the user id, plus a withdraw id and a type where given, and hands it to the request builder
 * inherited from BaseNetController along with the caller's Volley listeners. withDraw resolves its
 * address through the inherited getUrl. The page and apply methods build theirs from the commerce
 * host, the shared DEV_NAME segment and a per-method sub path. An exception while building or
 * issuing a request is printed and not rethrown.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {


    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecryptor.decrypt("");
    }

    private static final String encodedName = StringDecryptor.decrypt("");

    /**
     * 将提现信息通知服务器
     */
    public void withDraw(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The address comes from the inherited getUrl, unlike every other method here, which calls
        // NetSeverUtils.getUrl with the commerce host directly.
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecryptor.decrypt(""), userId);
            // This is the only request in the class that sets SuccessCode(1); the other methods
            // leave it unset on their builders.
            requestBuilder().Url(url)
                    .Json(jsonParams)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .SuccessCode(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String DEV_NAME = "TlxbVVNBW1VsRkxKaUtTQU5ZUFM=";

    private static final String DEV_SUB_NAME = "AlJGURlDV1ldQl5kX0xeV0pRRBldUlFd";

    /**
     * 提现页面
     */
    public void pointsWithdrawPage(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The page URL is made of the commerce host, then DEV_NAME as the function segment and
        // DEV_SUB_NAME as the sub path. Both constants pass through StringDecryptor before use.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecryptor.decrypt(DEV_NAME), StringDecryptor.decrypt(DEV_SUB_NAME));
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecryptor.decrypt(""), userId);
            requestBuilder().Url(url)
                    .Json(jsonParams)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 所有提现页面
     */
    public void pointsAllWithdrawPage(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Shares the DEV_NAME segment and the single user-id body with pointsWithdrawPage and
        // differs only in the sub path.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecryptor.decrypt(DEV_NAME), StringDecryptor.decrypt(""));
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecryptor.decrypt(""), userId);
            requestBuilder().Url(url)
                    .Json(jsonParams)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按提现 id 申请提现
     */
    public void withdrawApplyWithdrawId(String userId, String withdrawId, Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        // The body is the same as in the page calls, with the withdraw id added as a second field.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecryptor.decrypt(DEV_NAME), StringDecryptor.decrypt(""));
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecryptor.decrypt(""), userId);
            jsonParams.put(StringDecryptor.decrypt(""), withdrawId);
            requestBuilder().Url(url)
                    .Json(jsonParams)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按提现 id 申请提现，附带类型参数
     */
    public void withdrawApplyWithdrawId(int type, String userId, String withdrawId, Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        // An overload of the method above that also sends the integer type as a third field. The
        // URL lookup is identical.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecryptor.decrypt(DEV_NAME), StringDecryptor.decrypt(""));
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecryptor.decrypt(""), userId);
            jsonParams.put(StringDecryptor.decrypt(""), withdrawId);
            jsonParams.put(StringDecryptor.decrypt(""), type);
            requestBuilder().Url(url)
                    .Json(jsonParams)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
