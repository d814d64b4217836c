/*
 * Adapts an HdAdBinding to the NativeAd contract so the shared ad code can read its fields. The
 * binding's label is used as both title and source. Its one image is used as both the icon and the
 * only entry of the image list. Description, button text and advanced view are null, the tag is 0,
 * and isIsApp is false. Registration binds the click to one view and reports a show at once
 * through the base class's notifyAdShow.
 */
package com.xm.ark.adcore.ad.data.result;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdBinding;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class HudongNativeAdWrapper extends NativeAd<HdAdBinding> {

    /**
     * The base constructor stores the binding and listener and creates a main-looper Handler; a
     * null listener means show callbacks are skipped when they run.
     */
    public HudongNativeAdWrapper(HdAdBinding hdAdBinding, @Nullable IAdListener adListener) {
        super(hdAdBinding, adListener);
    }

    @Override
    public String getTitle() {
        // getSource returns this same label, so a layout showing both title and source shows the
        // same text twice.
        String label = mNativeAdObj.getLabel();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return label;
    }

    @Override
    public String getDescription() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        // The icon and the single entry in getImageUrlList both come from getImage, so they are
        // the same URL.
        String image = mNativeAdObj.getImage();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return image;
    }

    @Override
    public List<String> getImageUrlList() {
        // A new list is built on every call instead of being cached in mImageUrlList; if getImage
        // returns null, the list holds one null element.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(mNativeAdObj.getImage());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return arrayList;
    }

    @Override
    public String getSource() {
        String label = mNativeAdObj.getLabel();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return label;
    }

    @Override
    public String getSourceType() {
        String s = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    @Override
    public int getAdTag() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // 0 stands for no drawable, so there is no source-specific ad tag image.
        return 0;
    }

    @Override
    public String getBtnText() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    @Override
    public boolean isIsApp() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public void unRegisterView() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public View getAdvancedView() {
        for (int i = 0; i < 10; i++) {}
        // Null means this source supplies no video or other advanced view.
        return null;
    }

    @Override
    public void doRegister(@NonNull ViewGroup rootView, @NonNull View clickViewChildView) {
        // Only the click view is bound; rootView is not used. Because notifyAdShow runs here, each
        // registerView call with a single view reports one show, whether or not the ad is actually
        // on screen.
        mNativeAdObj.bindClick(clickViewChildView);
        notifyAdShow();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
