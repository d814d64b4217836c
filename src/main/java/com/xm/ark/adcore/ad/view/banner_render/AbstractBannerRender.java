/*
 * Base class for banner renderers, holding a settable width-to-height ratio with a 16:9 default.
 */
package com.xm.ark.adcore.ad.view.banner_render;

public abstract class AbstractBannerRender implements BannerRender {
    public static final float DEFAULT_RATIO = 16f / 9;
    float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
