/*
 * Places a loaded ad as a clickable 35 dp square image in the activity's action bar menu
 * container, unless the activity has already been destroyed.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.SimpleAdListener;

class CommonWebAdListener extends SimpleAdListener {

    final CommonWebViewActivity activity;

    CommonWebAdListener(CommonWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(HdAdData adData) {
        // The ad can arrive after the activity is gone, so it is dropped instead of being attached
        // to a destroyed activity's views.
        if (activity.isDestroyed()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (activity.actionBar != null) {
            final SceneGifView gifImgView = new SceneGifView(activity.getActivity());
            gifImgView.setImageUrl(adData.getImage());
            // Binds the ad data's click handling to the image before it is shown.
            adData.bindClick(gifImgView);
            // dip2px turns 35 dp into pixels for both width and height, so the icon keeps its size
            // across screen densities.
            activity.actionBar.getMenuContainer().addView(gifImgView, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
