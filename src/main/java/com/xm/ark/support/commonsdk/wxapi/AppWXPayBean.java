package com.xm.ark.support.commonsdk.wxapi;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat prepay parameters from the server, as PayReq takes them.
 */
@Keep
public class AppWXPayBean {
    public String appid;
    @JSONField(name = "partnerid")
    public String partnerId;
    @JSONField(name = "prepayid")
    public String prepayId;
    @JSONField(name = "package")
    public String replacePackage;
    @JSONField(name = "noncestr")
    public String nonceStr;
    public String timestamp;
    public String sign;
}
