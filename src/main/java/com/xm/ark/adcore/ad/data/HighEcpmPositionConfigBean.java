/*
 * fastjson bean for high-eCPM pools: successful pools come from "poolConfigs" and failed ones from
 * "errorPoolConfigs". Both item subclasses share the same fields and differ only by type, so
 * isSuccess tells which list an item was read from.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 高价广告位配置
 */
public class HighEcpmPositionConfigBean {
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successPools;

    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPools;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;

        @JSONField(name = "msg")
        public String errorMsg;


        public boolean isSuccess() {
            // Only the type is checked: true for SuccessPositionConfigItem, and false for
            // ErrorPositionConfigItem or a plain HighEcpmPositionConfigItem.
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
