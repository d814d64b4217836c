/*
 * Loads splash ads through the native unified loader. When params provide a banner container,
 * wrapperRender wraps rendering in a SplashStyle on that container; otherwise the base wrapper is
 * used. Only the latest SplashStyle is kept, and destroy releases it along with the base loader.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 开屏的实现
 */
public class SplashAd2 extends NativeUnifiedAdLoader {

    public SplashAd2(Context context, AdSource splashAd, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener proxyAdLoadResponse, AdWorkerParams adWorkerParams, String str) {
        super(context, splashAd, positionConfigItem, proxyAdLoadResponse, adWorkerParams, str);
    }

    /**
     * At most one style is held; each wrap replaces and destroys the previous one.
     */
    private SplashStyle splashStyle;

    @Override
    public void destroy() {
        // The base loader is released first, then the style. The field is nulled so a second
        // destroy does not destroy the style again.
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.SPLASH;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSourceType;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // A null params is treated the same as having no container.
        ViewGroup bannerContainer = null == params ? null : params.getBannerContainer();
        if (bannerContainer == null) {
        INativeAdRender wrapperRender = super.wrapperRender(render);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wrapperRender;
        }
        // The new style is built before the old one is destroyed; after the swap only newStyle
        // remains referenced.
        SplashStyle newStyle = new SplashStyle(application, bannerContainer);
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = newStyle;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return newStyle;
    }

}
