package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Callbacks of a WeChat authorisation / login.
 */
public interface IWxCallback {
    /**
     * The raw answer of the WeChat app.
     */
    default void onResp(BaseResp baseResp) {
        WxCallbackDefaults.$default$onResp(this, baseResp);
    }

    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult loginResult);
}
