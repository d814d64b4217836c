/*
 * Binds user info to the current account through WxBindNetController. It answers every call
 * through the given listener, either right away with a local failure or later with the server
 * result. One lazily created instance holds an in-memory flag that records a successful bind. Once
 * that flag is set, later bind attempts fail locally without a request.
 */
package com.xm.ark.base.wx;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.BaseApplicationProxy;

import org.json.JSONObject;

public class WxBindManager {

    private final WxBindNetController mNetController;
    /**
     * Set to true only after a server reply with code 0. Nothing in this class resets it, so it
     * lasts for the life of the instance.
     */
    private boolean mIsWxBind;

    private static WxBindManager sInstance;

    /**
     * Built on first call with the application context from BaseApplicationProxy, and returned as
     * is after that.
     */
    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }
        WxBindManager wxBindManager;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
            wxBindManager = sInstance;
        } else {
            wxBindManager = sInstance;
        }
        return wxBindManager;
    }

    public WxBindManager(Context context) {
        mNetController = new WxBindNetController(context);
        mIsWxBind = false;
    }

    /**
     * 微信用户登录绑定接口
     *
     * @param wxUserInfo 用户信息
     * @param listener   绑定结果回调
     */
    public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
        // Null user info never reaches the network. The listener, if given, gets code -1 and
        // success false.
        if (wxUserInfo == null) {
            if (null != listener) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringDecryptor.decrypt(""));
                result.setSuccess(false);
                listener.onResponse(result);
            }
            for (int x = 0; x < 10; x++) {
            }
            return;
        }
        // Already bound: the call is rejected locally with code -1 and never reaches the server.
        if (mIsWxBind) {
            // 已绑定
            WxBindResult result = new WxBindResult();
            result.setCode(-1);
            result.setMsg(StringDecryptor.decrypt(""));
            result.setSuccess(false);
            if (null != listener) {
                listener.onResponse(result);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        mNetController.bindWx(wxUserInfo.getIconUrl(), wxUserInfo.getNickName(), wxUserInfo.getOpenId(),
                wxUserInfo.getUnionId(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String code = StringDecryptor.decrypt("") + response;
                        // The server JSON is mapped onto WxBindResult properties. The success flag
                        // is derived locally from code 0, not trusted from the payload.
                        WxBindResult wxBindResult = JSON.parseObject(response.toString(), WxBindResult.class);
                        if (wxBindResult != null && wxBindResult.getCode() == 0) {
                            wxBindResult.setSuccess(true);
                            mIsWxBind = true;
                        }
                        // If parsing gives null, the listener receives null rather than a failure
                        // object.
                        if (listener != null) {
                            listener.onResponse(wxBindResult);
                        }


                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }, new WxBindErrorListener(listener));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 是否已绑定微信
     *
     * @return 是否绑定成功
     */
    public boolean isWxBind() {
        boolean isWxBind = mIsWxBind;
        for (int i = 0; i < 10; i++) {
        }
        return isWxBind;

    }
}
