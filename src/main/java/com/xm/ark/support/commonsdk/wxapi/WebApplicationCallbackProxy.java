/*
 * Forwards WeChat authorization events to one replaceable IWxCallback target and drops them while
 * no target is set.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.os.Build;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 对 IWxCallback 的一个代理封装
 */

class WebApplicationCallbackProxy implements IWxCallback {

    private IWxCallback wxCallback;

    public void setIWxCallback(IWxCallback wxCallback) {
        this.wxCallback = wxCallback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Reads the field once into a local, so the null check and the call use the same reference
        // even if setIWxCallback runs in between.
        IWxCallback wxCallback = this.wxCallback;
        if (wxCallback != null) {
            wxCallback.onResp(resp);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        IWxCallback wxCallback = this.wxCallback;
        if (wxCallback != null) {
            wxCallback.onWxLoginAuthorizeResult(result);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Unlike onResp and onWxLoginAuthorizeResult, this event is never passed on to the target.
     */
    @Override
    public void loginCallback(WxUserLoginResult loginResult) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
