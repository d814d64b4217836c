/*
 * Adapts a com.qq.e native unified ad to the app's NativeAd base by exposing its title, icon,
 * description, images and app flag, and by binding it to views. Registering looks for a
 * NativeAdContainer among the given view's ancestors, or adds one inside the view. It then binds
 * the ad and routes SDK click and exposure events to the base notify methods, while SDK errors go
 * to StatisticsReporter. A video ad gets its MediaView from getAdvancedView, and doRegister binds
 * video only if that MediaView already exists, so getAdvancedView has to run first. unRegisterView
 * destroys the SDK object.
 */
package com.xm.ark.adcore.ad.data.result;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.statistics.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd extends NativeAd<NativeUnifiedADData> {


    /**
     * The scene, position and source ids are used only in the error report sent from onADError.
     */
    private final String adSceneId;
    private final String adPositionId;
    private final String adSourceId;

    /**
     * Side length of the proxy view: 15 dp converted to pixels once, when the class loads.
     */
    private static final int containerSizePx = PxUtils.dip2px(15);
    /**
     * Set lazily by getAdvancedView and read by doRegister, which binds video only when this field
     * is non-null.
     */
    private MediaView mediaView;
    /**
     * Null after the shorter constructor. doRegister fills it with default-built options before
     * binding media.
     */
    private VideoOption videoOption;


    public GdtNativeAd(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String adSceneId, String adPositionId, String adSourceId, IAdListener adListener) {
        super(nativeUnifiedADData, adListener);
        this.adSceneId = adSceneId;
        this.adPositionId = adPositionId;
        this.adSourceId = adSourceId;
        this.videoOption = videoOption;
    }

    public GdtNativeAd(NativeUnifiedADData nativeUnifiedADData, String adSceneId, String adPositionId, String adSourceId, IAdListener adListener) {
        super(nativeUnifiedADData, adListener);
        this.adSceneId = adSceneId;
        this.adPositionId = adPositionId;
        this.adSourceId = adSourceId;
        this.videoOption = null;
    }

    /**
     * Checks at most six ancestors, from the parent up to i = 5, and stops early at the root where
     * getParent gives null. A container that sits seventh up is not found, so the method returns
     * null and doRegister makes a new container.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        ViewParent parent = viewGroup.getParent();
        for (int i = 0; i <= 5; ++i) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
        }

        return null;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup view, @NonNull View clickView) {
        boolean containRegister = false;
        // Only fall back to the list variant when the base class lacks the looked-up method
        try {
            NativeAd.class.getDeclaredMethod(StringDecryptor.decrypt("X1ZRUUVHXUJlX0hE"), ViewGroup.class, List.class);
            containRegister = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!containRegister) {
            StringDecryptor.decrypt("xZyT37+73qyf0pWIZXx93IS8146g1aKX0L+51IizyoeW3quj3b+c0a+K07+N");
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(clickView);
            doRegister(view, arrayList);
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup view, @NonNull List<View> clickViews) {
        // Null or empty input returns without binding, so no click or exposure events can arrive.
        if (view == null || clickViews == null || clickViews.isEmpty()) {
            return;
        }

        Context context = view.getContext();

        NativeAdContainer nativeAdContainer = findAdContainer(view);
        List<View> bindViews = clickViews;
        // True only when no ancestor container exists. The new container is then added to fill the
        // given view.
        boolean attachView = nativeAdContainer == null;
        if (attachView) {
            nativeAdContainer = new NativeAdContainer(context);
            view.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A small proxy view is bound to the SDK; clicks on the given views are forwarded to it
            View insetView = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(insetView);
            nativeAdContainer.addView(insetView, containerSizePx, containerSizePx);
            for (View clickView : clickViews) {
                // Replaces any click listener already set on each given view. A click is then
                // forwarded to the proxy view, the only view bound to the SDK.
                clickView.setOnClickListener(new PerformClickListener(insetView));
            }
        }

        StringDecryptor.decrypt("SVxkXVFaS0RWRA1QWlFVWG5ZVkEN");
        clickViews.size();
        // When an ancestor container was found, the caller's click views are bound directly.
        mNativeAdObj.bindAdToView(context, nativeAdContainer, null, bindViews);

        // SDK clicks and exposures reach notifyAdClick and notifyAdShow, so the base class's
        // listener hears of them only after this registration.
        mNativeAdObj.setNativeAdEventListener(
                new NativeADEventListener() {
                    @Override
                    public void onADError(AdError adError) {
                        // The description is the error code, then fixed decoded text, then the
                        // error message. It is reported with result code 1.
                        final String desc = adError.getErrorCode() + StringDecryptor.decrypt("AHRybHhSTFlFU2xXFldYcnx1QURCQQwY") + adError.getErrorMsg();
                        StatisticsReporter.getInstance(AdSdkLauncher.getAppContext())
                                .reportAdResult(1, adSceneId, adPositionId, adSourceId, desc);
                    }

                    @Override
                    public void onADClicked() {
                        notifyAdClick();
                    }

                    @Override
                    public void onADExposed() {
                        notifyAdShow();
                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });

        // All media callbacks are empty, so video progress and errors are not passed on.
        if (null != mediaView) {
            if (null == this.videoOption) {
                // The default options are stored in the field, so a later registration reuses
                // them.
                this.videoOption = new VideoOption.Builder().build();
            }

            mNativeAdObj.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public String getSourceType() {
        // Fixed decoded label, the same for every ad from this class.
        return StringDecryptor.decrypt("andi");
    }

    @Override
    public String getSource() {
        // Gives the ad title, the same value getTitle falls back to.
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getBtnText() {
        // Fixed decoded text, not taken from the ad data.
        return StringDecryptor.decrypt("y6yT36q40J+V0K62");
    }

    @Override
    public List<String> getImageUrlList() {
        // Built on the first call and cached after that. Three image URLs are copied as they are,
        // while a null or empty list gives a one-element list holding getImgUrl, even if that
        // value is null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<String> urls = ((NativeUnifiedADData) mNativeAdObj).getImgList();
            if (urls != null && !urls.isEmpty()) {
                mImageUrlList.addAll(urls);
            } else {
                mImageUrlList.add(mNativeAdObj.getImgUrl());
            }
        }
        return mImageUrlList;
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.isAppAd();
    }

    @Override
    public String getTitle() {
        // Uses the app name from the MIIT info when that info exists and the name is non-empty,
        // and otherwise the ad title.
        if (mNativeAdObj.getAppMiitInfo() != null && !TextUtils.isEmpty(mNativeAdObj.getAppMiitInfo().getAppName())) {
            return mNativeAdObj.getAppMiitInfo().getAppName();
        } else {
            return mNativeAdObj.getTitle();
        }
    }

    @Override
    public View getAdvancedView() {
        // pattern type 2 is a video ad
        if (mNativeAdObj.getAdPatternType() == 2) {
            if (null == this.mediaView) {
                // Made once with the application context and reused on later calls.
                this.mediaView = new MediaView(AdSdkLauncher.getAppContext());
            }
            return this.mediaView;
        }

        // Non-video ads have no advanced view, so doRegister skips media binding for them.
        return null;
    }

    @Override
    public void unRegisterView() {
        if (mNativeAdObj != null) {
            try {
                // Exceptions from destroy are ignored, and mediaView keeps its reference.
                mNativeAdObj.destroy();
            } catch (Exception e) {
            }
        }
    }
}
