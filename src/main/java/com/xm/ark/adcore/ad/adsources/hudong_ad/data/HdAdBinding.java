package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

/**
 * 描述：HdAdBinding
 */
public interface HdAdBinding {

    /**
     * 获取广告图片
     */
    String getImage();
    /**
     * 获取广告标题
     */
    String getLabel();

    /**
     * 绑定点击事件
     */
    void bindClick(View hudongView);

}
