/*
 * Holds one ad platform's credentials and bidding mode, filled by fastjson from the keys named in
 * each @JSONField. toList hands the three credential values to callers as a list, and toString
 * renders every field, the secret included, for logging.
 */
package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelper;

/**
 * 客户端广告ID配置
 */
public class AdSourceIDConfig{

    /**
     * Values for bidType; the field starts at 2, so a JSON object without bidType yields C2S.
     */
    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;

    /**
     * 广告平台
     */
    @JSONField(name = "platform")
    public String platform;

    /**
     * 应用ID
     */
    @JSONField(name = "appId")
    public String appId;

    /**
     * Read from the JSON key appKey; it is the second element returned by toList.
     */
    @JSONField(name = "appKey")
    public String appKey;
    /**
     * 秘钥
     */
    @JSONField(name = "appSecretKey")
    public String appSecret;
    /**
     * 竞价模式 S2S  / C2S
     * 1 : S2S   2 : C2S
     */
    @JSONField(name = "bidType")
    public int bidType = 2;

    /**
     * Order is fixed as appId, appKey, appSecret, and absent values stay as null elements, so
     * callers can index by position. platform and bidType are left out.
     */
    public List<String> toList() {
        ArrayList<String> configArray = new ArrayList<>();
        configArray.add(appId);
        configArray.add(appKey);
        configArray.add(appSecret);
        return configArray;
    }

    @NonNull
    @Override
    public String toString() {
        // The string fields are written between single quotes; bidType and the closing brace go
        // through StringHelper.appendAndBuild after them.
        return StringHelper.appendAndBuild(new StringBuilder()
                .append(StringDecryptor.decrypt("")).append(platform).append('\'')
                .append(StringDecryptor.decrypt("")).append(appId).append('\'')
                .append(StringDecryptor.decrypt("")).append(appKey).append('\'')
                .append(StringDecryptor.decrypt("")).append(appSecret).append('\'')
                .append(StringDecryptor.decrypt("")), bidType, '}');
    }
}
