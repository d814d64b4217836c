package com.xm.ark.base.beans.ali;

/**
 * Result of an Alipay authorisation / login.
 */
public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String msg);
}
