/*
 * Receives the login outcome and reports it to the Web layer as a JSON string through the
 * CompletionHandlerWrapper. On success, it binds the user through WxBindManager and passes on the
 * bind result. On failure, it sends a locally built failure result with code -1.
 */
package com.xm.ark.base.wx;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.web.CompletionHandlerWrapper;

/**
 * 微信登录默认回调，绑定结果以 JSON 形式回传给 Web 层
 */
public class DefaultWxLoginListener implements IWxLoginResultCallback {

    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        mCompletionHandler = completionHandler;
    }

    @Override
    public void onLoginSuccess(WxUserInfo wxUserInfo) {
        // The service callback is used only as a gate: if it is null, or if wxUserInfo is null, no
        // bind happens and the Web layer gets no reply.
        IWxLoginResultCallback listener = ModuleService.getService(IModuleSceneAdService.class).getWxLoginCallback();

        if (listener != null && wxUserInfo != null) {
            // The bind result arrives asynchronously. It is serialized with fastjson, so the Web
            // side sees the success, code, msg and data properties.
            WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, wxBindResult -> {
                if (mCompletionHandler != null){
                    mCompletionHandler.complete(JSON.toJSONString(wxBindResult));
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onLoginFail(String errMsg) {
        StringDecryptor.decrypt("");
        if (mCompletionHandler != null){
            // This mirrors the shape of a server bind result, so the Web side parses failures and
            // successes the same way, with errMsg as msg.
            WxBindResult bindResult = new WxBindResult();
            bindResult.setSuccess(false);
            bindResult.setCode(-1);
            bindResult.setMsg(errMsg);
            bindResult.setData(null);
            mCompletionHandler.complete(JSON.toJSONString(bindResult));
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
