/*
 * Declares the service-domain name constants shared across the networking code. Each value is
 * produced by StringDecryptor.decrypt rather than written as a literal, so none is a compile-time
 * constant: callers read the field at run time, and all of them are computed together when the
 * interface is first initialized.
 */
package com.xm.ark.base.net;

import com.quavafen.callshow.StringDecryptor;

public interface IServerFunName {
    //主信息流功能域
    String MAIN_SERVICE = StringDecryptor.decrypt("");

    //新闻信息流功能域
    String NEWS_SERVICE = StringDecryptor.decrypt("");


    /**
     * Like every field here, this is implicitly public static final and gets its value from the
     * decrypt call during interface initialization.
     */
    String SHENCE_SERVICE = StringDecryptor.decrypt("");

    //配置域
    String CONFIG_SERVICE = StringDecryptor.decrypt("");

    //聚合广告功能域
    String ADP_SERVICE = StringDecryptor.decrypt("");

    /**
     * Not a compile-time constant, so references to it are not inlined into callers and will see
     * whatever decrypt returns at run time.
     */
    String ADP_ASSIST_SERVICE = StringDecryptor.decrypt("");

    String ACTIVITY = StringDecryptor.decrypt("");


    //开屏广告功能域
    String OPEN_SERVICE = StringDecryptor.decrypt("");

    //钱包功能域
    String CURRENCY_SERVICE = StringDecryptor.decrypt("");


    //帐号域
    String ACCOUNT_SERVICE = StringDecryptor.decrypt("");




    //服务商域
    String COMMERCE_SDK_SERVICE = StringDecryptor.decrypt("");

    //服务商通用接口域
    String COMMERCE_COMMON_SERVICE = StringDecryptor.decrypt("");

    //服务商归因接口域
    String COMMERCE_ATTRIBUTION_SERVICE = StringDecryptor.decrypt("");

    //服务商分销接口域
    String COMMERCE_DISTRIBUTED_SERVICE = StringDecryptor.decrypt("");

    //服务商支付接口域
    String COMMERCE_PAY_SERVICE = StringDecryptor.decrypt("");

    //服务商神策功能域
    String COMMERCE_SHENCE_SERVICE = StringDecryptor.decrypt("");

    //服务商金币功能域
    String COMMERCE_COIN_SERVICE = StringDecryptor.decrypt("");

    /**
     * Computed in declaration order along with the other fields the first time any of them is
     * read.
     */
    String COMMERCE_OPEN_SERVICE = StringDecryptor.decrypt("");

    //服务商内容功能域
    String COMMERCE_CONTENT_SERVICE = StringDecryptor.decrypt("");

    //服务商野马接口
    String COMMERCE_XMUSTANG_SERVICE = StringDecryptor.decrypt("");
    
    //数据功能域
    String COMMERCE_DATA_SERVICE = StringDecryptor.decrypt("");
    
    /**
     * Last of the domain constants; adding a new one here follows the same
     * decrypt-at-initialization pattern.
     */
    String COMMERCE_LINK_SERVICE = StringDecryptor.decrypt("");
}
