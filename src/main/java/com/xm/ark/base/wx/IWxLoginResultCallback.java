package com.xm.ark.base.wx;

/**
 * Result of a WeChat login.
 */
public interface IWxLoginResultCallback {
    void onLoginSuccess(WxUserInfo wxUserInfo);

    void onLoginFail(String errMsg);
}
