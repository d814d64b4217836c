package com.xm.ark.adcore.ad.view.media;

import android.view.View;

/**
 * 带媒体区域的广告视图：返回真正显示视频/图片的那一层，用于按媒体尺寸缩放
 */
public interface MediaViewLayout {

    View getMediaViewLayout();
}
