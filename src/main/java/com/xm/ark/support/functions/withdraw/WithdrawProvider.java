/*
 * Wraps a single WithdrawOutsideController in a fluent API that forwards withdrawal requests and
 * adds checks and account binding first. Callers chain fail, success and withdrawId, then call
 * withdraw, customizeWithdrawApply or withdrawTasks. Before submitting, withdraw and
 * customizeWithdrawApply throw NullPointerException when the SDK params, the WeChat app id or the
 * WeChat secret are missing. When the needed WeChat or Alipay account is not bound, they run that
 * login first and submit only if it succeeds. Login failures never reach the controller, so they
 * go to the fail listener kept here.
 */
package com.xm.ark.support.functions.withdraw;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * 提现服务提供者
 */
public final class WithdrawProvider implements IWithdraw, IParam {

    /**
     * Built once per provider with the app context; newRequest is called on it rather than
     * replacing it.
     */
    private final WithdrawOutsideController outsideController;
    /**
     * Kept here so login failures, which happen before the controller is called, reach the same
     * listener the controller was given.
     */
    private ResultListener<WithdrawError> failListener;

    /**
     * Private, so instances come only from create.
     */
    private WithdrawProvider() {
        outsideController = new WithdrawOutsideController(AdSdkLauncher.getAppContext())
                .newRequest();
    }

    public static WithdrawProvider create() {
        return new WithdrawProvider();
    }

    @Override
    public IWithdraw fail(ResultListener<WithdrawError> listener) {
        failListener = listener;
        outsideController.fail(listener);
        return this;
    }

    @Override
    public IWithdraw newRequest() {
        outsideController.newRequest();
        // Also clears the local fail listener, so a later login failure is reported to no one
        // until fail is called again.
        failListener = null;
        return this;
    }

    @Override
    public IWithdraw success(ResultListener<JSONObject> listener) {
        outsideController.success(listener);
        return this;
    }

    @Override
    public IWithdraw withdrawId(int id) {
        // Stores the id as a request parameter under a fixed key.
        outsideController.param(StringDecryptor.decrypt(""), id);
        return this;
    }

    @Override
    public void withdrawTasks() {
        outsideController.withdrawTasks();
    }

    void doWithdraw() {
        // Called from the WeChat login callback in withdraw to submit the plain withdrawal.
        outsideController.withdraw();
    }

    void notifyFail(WithdrawError error) {
        // Does nothing when fail was never set or was cleared by newRequest.
        if (failListener != null) {
            failListener.onResult(error);
        }
    }

    @Override
    public void withdraw() {
        if (AdSdkLauncher.getSceneAdParams() == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getWxAppId())) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getWxSecret())) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (ModuleService.getService(IUserService.class).hasBindWxInfo()) {
            outsideController.withdraw();
        } else {
            AdSdkLauncher.loginWithWeChat(AdSdkLauncher.getAppContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    // Result code 0 counts as success; a null result is reported as a failure with
                    // an empty message.
                    if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                        doWithdraw();
                    } else {
                        notifyFail(new WithdrawError(wxLoginResult == null ? "" : wxLoginResult.getErrMsg()));
                    }
                }

                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                }
            });
        }
    }

    @Override
    public void customizeWithdrawApply(int withdrawType, double amount, int times) {
        // Supplies a null Alipay name for callers that do not provide one.
        customizeWithdrawApply(null, withdrawType, amount, times);
    }

    @Override
    public void customizeWithdrawApply(String aliPayName, int withdrawType, double amount, int times) {
        if (AdSdkLauncher.getSceneAdParams() == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        // The WeChat app id and secret are required even for an Alipay withdrawal of type 2.
        if (TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getWxAppId())) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getWxSecret())) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }

        IUserService userService = ModuleService.getService(IUserService.class);
        // Type 1 uses WeChat and type 2 uses Alipay; any other type does nothing and reports no
        // failure.
        if (withdrawType == 1) {//微信提现
            if (userService.hasBindWxInfo()) {//判断用户是否绑定微信
                outsideController.customizeWithdrawApply(aliPayName, withdrawType,amount,times);
            } else {
                AdSdkLauncher.loginWithWeChat(AdSdkLauncher.getAppContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                            outsideController.customizeWithdrawApply(aliPayName, withdrawType,amount,times);
                        } else {
                            notifyFail(new WithdrawError(wxLoginResult == null ? "" : wxLoginResult.getErrMsg()));
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    }
                });
            }
        } else if (withdrawType == 2) {//支付宝提现
            if (userService.hasBindAliInfo()) {//判断用户是否绑定支付宝
                outsideController.customizeWithdrawApply(aliPayName, withdrawType,amount,times);
            } else {
                // Alipay login starts from the current top activity; on success the same arguments
                // are submitted, and on failure its message goes to the fail listener.
                AdSdkLauncher.startAliLogin(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult result) {
                        outsideController.customizeWithdrawApply(aliPayName, withdrawType,amount,times);
                    }

                    @Override
                    public void onLoginFailure(String errMsg) {
                        notifyFail(new WithdrawError(errMsg));
                    }
                });
            }
        }
    }
}
