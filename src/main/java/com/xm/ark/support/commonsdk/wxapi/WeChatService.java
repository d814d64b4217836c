/*
 * Handles WeChat login authorization and WeChat Pay through the Tencent open SDK. A login call
 * first stores the caller's callback in one of two lists, chosen by its tempFrom value. It then
 * does one of three things: it answers at once from a stored bound user, it reports that WeChat is
 * not installed, or it sends an auth request to WeChat and records tempFrom in WXEntryActivity.
 * Later responses enter through notifyOnResp and notifyResult. Pay responses go to the single
 * pending pay callback, and everything else goes to the callback mSelector picks for the from
 * value. The lists, the web proxy and the pending pay callback are instance state shared by all
 * these paths.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.StringDecryptor;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {

    /**
     * The one pending pay callback. pay sets it just before sending, and it is cleared after the
     * first pay response or a failed send, so a second pay call made before a response replaces
     * the earlier callback.
     */
    private IWXPayCallBack mIWXPayCallback;

    /**
     * 微信授权时的回调 Callback 集合存储（tempFrom 不为 1 时）
     */
    private final List<IWxCallback> mWebCallback = new ArrayList<>();

    /**
     * 微信登录时的回调 Callback 存储（tempFrom 为 1 时）
     */
    private final List<IWxCallback> mLoginCallbackList = new ArrayList<>();

    /**
     * A single-slot forwarder passed into mSelector; setWebWxLoginCallback changes its target
     * without rebuilding the selector.
     */
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();

    /**
     * Receives the two lists and the proxy when it is constructed; notifyOnResp and notifyResult
     * ask it for the callback that matches a from value.
     */
    private final CallbackSelector mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList, mWebApplicationCallbackProxy);

    /**
     * The callback is registered before any branch, so every outcome below is delivered through
     * mSelector rather than by calling wxCallback directly.
     */
    @Override
    public void callWxLoginAuthorize(Context context, int tempFrom, IWxCallback wxCallback) {
        if (tempFrom == 1) {
            mLoginCallbackList.add(wxCallback);
        } else {
            mWebCallback.add(wxCallback);
        }

        // If the user service already holds bound WeChat info, the stored profile is reported as a
        // success and WeChat is not contacted; a null profile falls through to a fresh
        // authorization.
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService.hasBindWxInfo()) {
            WxUserLoginResult wxUserData = userService.getWxUserInfo();
            if (wxUserData != null) {
                notifySuccess(tempFrom, wxUserData);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
        }

        boolean appInstalled = AppUtils.isAppInstall(context, StringDecryptor.decrypt(""));

        // Without WeChat installed, the caller gets resultCode -1 through notifyResult and no
        // request is sent.
        if (!appInstalled) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecryptor.decrypt(""));
            String errMsg = wxLoginResult.getErrMsg();
            notifyResult(tempFrom, wxLoginResult);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // The app id comes from the SDK launch parameters, whereas pay takes its app id from the
        // prepay payload.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkLauncher.getSceneAdParams().getWxAppId(), true);

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecryptor.decrypt("");
        req.state = StringDecryptor.decrypt("");
        api.sendReq(req);
        // Records the caller group in WXEntryActivity's static field after the request is sent; a
        // later login call overwrites it.
        WXEntryActivity.tempFrom = tempFrom;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Converts the stored bound-user profile into a success result with code 0. It copies sex,
     * avatar URL, nickname, access token, union id and open id, and sets hasBindBefore to true.
     */
    private void notifySuccess(int from, WxUserLoginResult userData) {
        WxLoginResult wxLoginResult = new WxLoginResult();
        wxLoginResult.setResultCode(0);
        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
        userInfo.setSex(userData.getSex());
        userInfo.setIconUrl(userData.getHeadImgUrl());
        userInfo.setNickName(userData.getWeixinName());
        wxLoginResult.setUserInfo(userInfo);
        wxLoginResult.setAccessToken(userData.getAccessToken());
        wxLoginResult.setUnionId(userData.getWeixinUnionId());
        wxLoginResult.setOpenId(userData.getWeixinOpenId());
        wxLoginResult.setHasBindBefore(true);
        StringDecryptor.decrypt("");
        notifyResult(from, wxLoginResult);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Normalizes a from value into two groups: 1 stays 1, and any other value, such as 0 or 3,
     * becomes 2.
     */
    public static int toFrom(int from) {
        int result = 1;
        if (from != 1) {
            result = 2;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Pay responses (type 5) are handled here only while a pay callback is pending; a pay response
     * with none pending, and every other response type, goes on to the selector.
     */
    @Override
    public void notifyOnResp(int from, BaseResp resp) {
        // 判断是否为支付的回调
        if (resp.getType() == 5 && mIWXPayCallback != null) {
            // Starts as code 3 with the default message for unrecognized errors; success becomes
            // 0, user cancel 1, ERR_COMM 2, and other codes keep 3 but use the SDK's errStr when
            // it is non-empty.
            int errorCode = 3;
            String errorMsg = StringDecryptor.decrypt("");
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errorCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errorCode = 2;
                    errorMsg = StringDecryptor.decrypt("");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errorCode = 1;
                    errorMsg = StringDecryptor.decrypt("");
                    break;
                default:
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        errorMsg = resp.errStr;
                    }
                    break;
            }
            if (errorCode == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(errorCode, errorMsg);
            }
            // Cleared so the callback fires at most once per payment.
            mIWXPayCallback = null;
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // Forwards the raw response unchanged to the callback mSelector returns for from.
        mSelector.getCallback(from).onResp(resp);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void notifyResult(int tempFrom, WxLoginResult wxLoginResult) {
        // A null result is replaced with a failure carrying code -1, so callbacks never receive
        // null.
        if (null == wxLoginResult) {
            wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecryptor.decrypt(""));
        }
        mSelector.getCallback(tempFrom).onWxLoginAuthorizeResult(wxLoginResult);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Uses the same failure codes as notifyOnResp: 2 when WeChat is missing or below the
     * pay-capable API level, and 3 when the request could not be sent.
     */
    @Override
    public void pay(Context context, String prePayParams, final IWXPayCallBack payCallBack) {
        AppWXPayBean appWXPayBean = JSON.parseObject(prePayParams, AppWXPayBean.class);
        if (!AppUtils.isAppInstall(context, StringDecryptor.decrypt(""))) {
            payCallBack.payFail(2, StringDecryptor.decrypt(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Uses the app id from the prepay payload, not the launch parameters that login uses.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);

        // 判断微信是否支持支付
        if (api.getWXAppSupportAPI() >= 0x22000001) {
            // Set before sendReq so that a response reaching notifyOnResp finds it.
            mIWXPayCallback = payCallBack;
            PayReq request = new PayReq();
            request.appId = appWXPayBean.appid;
            request.partnerId = appWXPayBean.partnerId;
            request.prepayId = appWXPayBean.prepayId;
            // The payload's replacePackage field supplies the request's package value.
            request.packageValue = appWXPayBean.replacePackage;
            request.nonceStr = appWXPayBean.nonceStr;
            request.timeStamp = appWXPayBean.timestamp;
            request.sign = appWXPayBean.sign;
            boolean sendReq = api.sendReq(request);
            // A false return is reported as code 3 and the callback is cleared, so a later pay
            // response is not matched to it.
            if (!sendReq) {
                mIWXPayCallback.payFail(3, StringDecryptor.decrypt(""));
                mIWXPayCallback = null;
            }
        } else {
            payCallBack.payFail(2, StringDecryptor.decrypt(""));
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 为 h5提供微信授权回调支持
     */
    @Override
    public void setWebWxLoginCallback(IWxCallback wxCallback) {
        // Replaces the proxy's single target; after setting null, forwarded events are dropped.
        mWebApplicationCallbackProxy.setIWxCallback(wxCallback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
