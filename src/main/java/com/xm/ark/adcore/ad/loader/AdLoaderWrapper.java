/*
 * Base loader that keeps the ad platform from the position config, the type of the given ad source
 * and the source itself. When no source is given it stores a ReadyAdSource, so the source field
 * starts out non-null. Subclasses must override loadAfterInit, because the base version throws.
 * getAdSourceType reports ERROR unless a subclass overrides it.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.ReadyAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class AdLoaderWrapper extends AdLoader {

    protected String platform;

    protected AdSource source;

    protected String sourceType;

    protected AdLoaderWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem,
                              IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String cacheKey) {
        super(context, adSource, positionItem, adWorkerListener, adWorkerParams, cacheKey);
        // sourceType is read before the null substitution below, so a missing source gives an
        // empty type, not the ReadyAdSource's type.
        this.sourceType = adSource != null ? adSource.getSourceType() : "";
        // positionItem is dereferenced here, so a null position item fails with
        // NullPointerException.
        this.platform = positionItem.getAdPlatform();
        if (adSource == null) {
            // 未获取到广告平台资源时使用默认实现
            adSource = new ReadyAdSource();
        }
        this.source = adSource;
    }


    protected void loadAfterInit() {
        // Any subclass that reaches this without overriding it fails at run time, so every
        // concrete loader has to supply its own load step.
        throw new AbstractMethodError();
    }

    @Override
    protected void doShow(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.ERROR;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return type;
    }

    @Override
    public AdSource getSource() {
        AdSource source = this.source;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return source;
    }


}
