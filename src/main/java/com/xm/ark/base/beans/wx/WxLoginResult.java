/*
 * Holds the result of a login as an Android-kept Lombok data bean: a result code and message,
 * access and refresh tokens with expiry, user identifiers and scope, a nested UserInfo profile,
 * and a prior-binding flag. Lombok generates the accessors, equals, hashCode and toString.
 */
package com.xm.ark.base.beans.wx;

import android.os.Build;

import androidx.annotation.Keep;

import lombok.Data;

/**
 * @Description: 微信登录结果
 */
@Keep
@Data
public class WxLoginResult {

    private int resultCode;

    private String errMsg;

    /**
     * 接口调用凭证
     */
    private String accessToken;

    /**
     * access_token 接口调用凭证超时时间
     */
    private int expireIn;

    /**
     * 用户刷新access_token
     */
    private String refreshToken;
    /**
     * 授权用户唯一标识
     */
    private String openId;

    /**
     * 用户授权的作用域
     */
    private String scope;

    /**
     * 用户统一标识
     */
    private String unionId;

    /**
     * 用户的个人信息
     */
    private UserInfo userInfo;

    /**
     * Stays false unless set through the generated setter.
     */
    private boolean hasBindBefore = false;


    /**
     * The result counts as successful only when resultCode is 0. No other field is checked, so a
     * successful result can still hold null tokens.
     */
    public boolean isSuccess() {

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return resultCode == 0;
    }

    /**
     * 用户的个人信息
     */
    @Keep
    @Data
    public static final class UserInfo {

        /**
         * 昵称
         */
        private String nickName;

        /**
         * 性别
         */
        private int sex;

        /**
         * 省
         */
        private String province;

        /**
         * 市
         */
        private String city;

        /**
         * 国家
         */
        private String country;

        private String iconUrl;

        private String language;

        /**
         * The generated getter and setter pass this array reference straight through, so changes
         * made through it alter this object.
         */
        private String[] privilege;


    }


}
