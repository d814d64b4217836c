package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class PrejudgeNatureBean {
    @JSONField(name = "attributionType")
    public int attributionType;
    @JSONField(name = "isNatureChannel")
    public boolean isNatureChannel = true;//是否自然量 true 自然量
    @JSONField(name = "secondaryAttribution")
    public SecondaryAttributionBean secondaryAttribution;//归因详情
    @JSONField(name = "attributionCount")
    public int attributionCount = 1;//执行了几次归因
    @JSONField(name = "currentCity")
    public String currentCity;//当前城市
    @JSONField(name = "currentCityIsBlack")
    public boolean currentCityIsBlack;//城市是否为黑名单 true：黑名单
    @JSONField(name = "isAttributionSuccess")
    public boolean isAttributionSuccess;

    @JSONField(name = "activityChannel")
    public String activityChannel;

    @JSONField(name = "tongdunTimeout")
    public long tongDunTimeout;
    public int code;
    /**
     * 代码逻辑判断自然量
     */
    public Boolean isLogicNature;
    @JSONField(name = "packageNameList")
    public List<String> packageNameList;


    public boolean isNature() {
        if (isLogicNature != null) {
            for (int i = 0; i < 10; i++) {}
            return isLogicNature;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isNatureChannel;
    }
}
