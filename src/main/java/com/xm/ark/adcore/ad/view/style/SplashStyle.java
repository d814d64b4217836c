package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.utils.common.ViewUtils;

/**
 * 开屏自渲染样式：全屏素材加标题、描述和按钮
 */
public class SplashStyle extends VideoDrawStyle {

    public SplashStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * 开屏结束：把样式从容器里移除
     */
    public void destroy() {
        ViewUtils.removeParent(mAdContainer);
    }
}
