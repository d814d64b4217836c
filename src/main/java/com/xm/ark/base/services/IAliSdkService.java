/*
 * Declares the module service for Alipay login authorization, payment and subscription, plus
 * EmptyService, a fallback implementation that performs none of these and never calls back.
 * Callers holding EmptyService therefore receive no result or error through IAliCallback or
 * IAliPayCallBack.
 */
package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/**
 * description ：支付宝SDK管理服务
 */
@Keep
public interface IAliSdkService extends IModuleService {

    /**
     * <pre>
     * 拉起阿里授权中心授权登录
     * </pre>
     *
     * @param activity  当前Activity
     * @param auth_only 设置授权类型（当auth_only为false时，授权且登录；true是授权不登录）
     * @param callback  绑定支付宝回调函数
     */
    void callAliLoginAuthorize(Activity activity, boolean auth_only, IAliCallback callback);

    /**
     * <pre>
     * 阿里支付
     * </pre>
     *
     * @param activity 当前activity
     * @param sign     支付订单
     * @param callback 阿里支付回调
     */
    void pay(Activity activity, String sign, IAliPayCallBack callback);

    /**
     * 支付宝订阅，免密支付
     */
    void subscribe(Context activity, String userId);


    /**
     * Fallback implementation: each method returns without invoking any SDK and without touching
     * its arguments.
     */
    @Keep
    final class EmptyService extends BaseModuleService implements IAliSdkService {

        /**
         * Public error text, decoded once when the class is initialized.
         */
        public static final String ERROR_MSG = StringDecryptor.decrypt("y6+c3byT0I2OFmRyWlF6XF9ZXWVIQUBRVVYY1puXyK6h");

        /**
         * The callback is never invoked, so a caller waiting for authorization must not block on
         * it.
         */
        @Override
        public void callAliLoginAuthorize(Activity activity, boolean auth_only, IAliCallback callback) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        @Override
        public void subscribe(Context activity, String userId) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        /**
         * Returns without invoking the payment callback, so the order result is never reported.
         */
        @Override
        public void pay(Activity activity, String sign, IAliPayCallBack callback) {
            int i = 0;
            while (i < 10) {

                i++;
            }
        }
    }
}
