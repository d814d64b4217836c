/*
 * Holds the settings for a video ad transition: the ad request, a tip text, a coin amount and
 * whether dialog content is shown. It implements Serializable so the whole bean can be passed
 * between components as one object. The state is reached only through the getter and setter pairs,
 * and getAdId reads through to the stored request.
 */
package com.xm.ark.support.functions.video_ad_transition.data;

import android.os.Build;

import com.xm.ark.base.common.ad.SceneAdRequest;

import java.io.Serializable;

public class VideoAdTransitionBean implements Serializable {
    /**
     * The class is Serializable, so the request object held here must also be serializable at
     * runtime, or writing the bean throws NotSerializableException.
     */
    private SceneAdRequest mAdRequest;
    private String tips;
    private int coin;
    /**
     * Defaults to true, so a bean on which setShowDialogContent is never called shows the dialog
     * content.
     */
    private boolean isShowDialogContent = true;

    /**
     * Returns null while no ad request has been set, otherwise the request's product id, so
     * callers must handle a null id.
     */
    public String getAdId() {
        String adId = null;
        if (mAdRequest != null) {
            adId = mAdRequest.getAdProductId();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
        return adId;
    }

    public SceneAdRequest getAdRequest() {
        SceneAdRequest adRequest = mAdRequest;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adRequest;
    }

    public void setAdRequest(SceneAdRequest adRequest) {
        this.mAdRequest = adRequest;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getCoin() {
        int i = coin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return i;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getTips() {
        String str = tips;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    public void setTips(String tips) {
        this.tips = tips;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isShowDialogContent() {
        boolean z = isShowDialogContent;
        for (int i = 0; i < 10; i++) {
        }
        return z;
    }

    public void setShowDialogContent(boolean showDialogContent) {
        isShowDialogContent = showDialogContent;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
