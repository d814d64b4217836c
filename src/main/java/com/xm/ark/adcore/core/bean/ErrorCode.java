/*
 * Error codes and their messages for the ad SDK's scene ads: the int codes are compile-time
 * constants, while each message is produced by StringDecryptor.decrypt when the class is
 * initialized.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;

@Keep
public class ErrorCode {
    /**
     * 当前广告位已经展示过广告
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503;
    @Keep
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG =StringDecryptor.decrypt("");
    /**
     * Because they come from a method call, these String fields are not constant expressions, so
     * callers read them at run time rather than having them inlined.
     */
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG =StringDecryptor.decrypt("");

    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG = StringDecryptor.decrypt("");
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG_UPLOAD =StringDecryptor.decrypt("");

    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG_UPLOAD = StringDecryptor.decrypt("");

    /**
     * 广告加载中
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;

    /**
     * 广告场景验证错误
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    /**
     * 未知错误错误
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;

    @Keep
    public static final String SCENEAD_AD_REWARD_FAILED = StringDecryptor.decrypt("");
}
