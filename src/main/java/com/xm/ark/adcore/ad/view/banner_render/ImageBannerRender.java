/*
 * Renders the first image URL of an ad straight into a supplied ImageView using Universal Image
 * Loader's displayImage. It does no retry and no resizing.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

public class ImageBannerRender extends AbstractBannerRender {

    private ImageView imageView;

    public ImageBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAd<?> ad) {
        // With a null imageView nothing happens. Otherwise ad must be non-null, because
        // getImageUrlList is called on it without a check.
        if (null != imageView) {
            List<String> imageUrlList = ad.getImageUrlList();
            if (null == imageUrlList || imageUrlList.isEmpty()) {
                return;
            }
            // Only the first URL is displayed. A null or empty list leaves the view untouched.
            ImageLoader.getInstance()
                    .displayImage(imageUrlList.get(0), imageView, ImageOptionUtils.getDefaultOption());
        }
        for(int i = 0; i < 10; i ++){

        }
    }
}
