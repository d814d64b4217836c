/*
 * Declares the WeChat service for login authorization, payment and forwarding of SDK responses,
 * plus EmptyService as a fallback. In EmptyService only callWxLoginAuthorize produces output: it
 * hands a failed WxLoginResult straight to the callback. Payment, result notification and the web
 * login callback setter have no effect, so a pay callback never fires.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/**
 * description ：微信SDK管理服务
 */
@Keep
public interface IWeChatService extends IModuleService {


    /**
     * <pre>
     * 拉起微信进行第三方授权登录
     * </pre>
     */
    void callWxLoginAuthorize(Context context, int type, IWxCallback callback);


    void notifyResult(int type, WxLoginResult wxLoginResult);

    /**
     * <pre>
     * 微信支付
     * </pre>
     *
     * @param sign     订单
     * @param callBack 微信支付回调
     */
    void pay(Context context, String sign, IWXPayCallBack callBack);


    void notifyOnResp(int type, BaseResp resp);

    void setWebWxLoginCallback(IWxCallback mWebWxCallback);

    @Keep
    final class EmptyService extends BaseModuleService implements IWeChatService {

        /**
         * Public error text, decoded once; it becomes the errMsg of the failed login result.
         */
        public static final String ERROR_MSG = StringDecryptor.decrypt("y6+c3byT0I2OFlpWVVBXRxjWm5fIrqE=");

        /**
         * The callback runs synchronously before this method returns and receives result code -999
         * with ERROR_MSG; context and type are not read. With a null callback nothing is reported.
         */
        @Override
        public void callWxLoginAuthorize(Context context, int type, IWxCallback callback) {
            if (callback != null) {
                WxLoginResult result = new WxLoginResult();
                result.setResultCode(-999);
                result.setErrMsg(ERROR_MSG);
                callback.onWxLoginAuthorizeResult(result);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * The BaseResp is not forwarded anywhere.
         */
        @Override
        public void notifyOnResp(int type, BaseResp resp) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * wxLoginResult is not delivered to any callback.
         */
        @Override
        public void notifyResult(int type, WxLoginResult wxLoginResult) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * IWXPayCallBack is never invoked, so a pay result never arrives.
         */
        @Override
        public void pay(Context context, String sign, IWXPayCallBack callBack) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        /**
         * The callback is not stored, so later responses cannot reach it.
         */
        @Override
        public void setWebWxLoginCallback(IWxCallback mWebWxCallback) {
            int i = 0;
            while (i < 10) {

                i++;
            }
        }
    }
}
