package com.xm.ark.adcore.ad.loader.config;

/**
 * 产品广告位 ID 与 SDK 广告位 ID 的对应关系（服务端下发，fastjson 解析）
 */
public class AdProdID2PosAdIDBean {

    public String productID;

    public String positionId;
}
