/*
 * A splash variant of TtFeedAd. When the caller supplies a banner container, it renders the loaded
 * ad through a SplashStyle bound to that container instead of the parent's wrapped render. It
 * holds at most one SplashStyle at a time: each new wrap destroys the previous one, and destroy
 * releases the current one after the parent cleans up.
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

public class SplashAdWorker2 extends TtFeedAd {


    /**
     * The style in current use. It is null until wrapperRender finds a container, and null again
     * after destroy.
     */
    private SplashStyle splashStyle;


    public SplashAdWorker2(Context context,
                           AdSource sourceConfig,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener,
                           AdWorkerParams adWorkerParams,
                           String uuid) {
        super(context,
                sourceConfig,
                positionConfigItem,
                adListener,
                adWorkerParams,
                uuid);
    }


    @Override
    public void destroy() {
        super.destroy();
        // Setting the field to null after destroy stops a second destroy call, or a later
        // wrapperRender, from destroying the same style twice.
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Replaces the parent's type with SPLASH, while loading still goes through TtFeedAd.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType returnAdSourceType = AdSourceType.SPLASH;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return returnAdSourceType;
    }


    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        // With no container, the parent's wrapping is used unchanged and splashStyle is left as it
        // is.
        if (bannerContainer == null) {
            render = super.wrapperRender(render);
        } else {
            SplashStyle style = new SplashStyle(application, bannerContainer);
            // Release the previously created style before replacing it
            if (splashStyle != null) {
                splashStyle.destroy();
            }
            splashStyle = style;
            render = style;
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return render;
    }


}
