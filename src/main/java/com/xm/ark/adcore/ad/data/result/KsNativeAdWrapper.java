/*
 * Adapts a Kuaishou KsNativeAd to NativeAd, mapping app name, description, icon, images, source,
 * call-to-action text and interaction type onto the shared getters. Image URLs are collected once
 * into the inherited mImageUrlList and reused on later calls. Registration ends in
 * registerViewForInteraction. Its listener forwards SDK click and show events to notifyAdClick and
 * notifyAdShow, which pass them to the IAdListener on the UI thread. The single-view doRegister
 * wraps its view in a list and hands it to the list variant only when a reflective lookup on
 * NativeAd fails.
 */
package com.xm.ark.adcore.ad.data.result;

import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手
 */
public class KsNativeAdWrapper extends NativeAd<KsNativeAd> {

    public KsNativeAdWrapper(KsNativeAd ksNativeAd, IAdListener adListener) {
        super(ksNativeAd, adListener);
    }

    @Override
    public String getTitle() {
        // The title comes from the advertised app's name, not from a headline field.
        String appName = mNativeAdObj.getAppName();
        int i = 0;
        for (; i < 10; i++) {
        }
        return appName;
    }

    @Override
    public String getDescription() {
        String adDescription = mNativeAdObj.getAdDescription();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adDescription;
    }

    @Override
    public String getIconUrl() {
        String appIconUrl = mNativeAdObj.getAppIconUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appIconUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        // Lazy cache: the first call fills the list, and every later call returns the same list
        // object. A null getImageList leaves an empty list, which is cached too.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<KsImage> imageList = mNativeAdObj.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    // Each image's URL is added as returned, so null URLs become null entries.
                    mImageUrlList.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> mImageUrlList2 = mImageUrlList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return mImageUrlList2;
    }

    @Override
    public String getSource() {
        String adSource = mNativeAdObj.getAdSource();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSource;
    }

    @Override
    public String getSourceType() {
        String s = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    @Override
    public int getAdTag() {
        // The ad tag is a Kuaishou-specific drawable from the kuaishoucore module's resources.
        int sceneadsdk_kuaishow_ks_ad_tag = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sceneadsdk_kuaishow_ks_ad_tag;
    }

    @Override
    public String getBtnText() {
        String actionDescription = mNativeAdObj.getActionDescription();
        // TextUtils.isEmpty covers both null and "", so either case falls back to the shared
        // DEFAULT_BTN_TEXT.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = DEFAULT_BTN_TEXT;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return actionDescription;
    }

    @Override
    public boolean isIsApp() {
        int interactionType = mNativeAdObj.getInteractionType();
        boolean isApp = true;
        // Only an interaction type of 1 counts as an app; any other value, such as 2, gives false.
        if (interactionType != 1) {
            isApp = false;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isApp;
    }

    @Override
    public View getAdvancedView() {
        // A new config is made per call, with sound disabled, and the video view is built with the
        // application context from AdSdkLauncher rather than with a view's context.
        KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = new KSAdVideoPlayConfigImpl();
        int i = 0;
        kSAdVideoPlayConfigImpl.setVideoSoundEnable(false);
        View videoView = mNativeAdObj.getVideoView(AdSdkLauncher.getAppContext(), kSAdVideoPlayConfigImpl);
        for (; i < 10; i++) {
        }
        return videoView;
    }

    @Override
    public void unRegisterView() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull View view) {
        // Falls back to the list variant when the base class lacks it
        try {
            // Looks up, by a decrypted name, a method on NativeAd that takes a ViewGroup and a
            // List. If it is found, this method registers nothing itself, and SDK registration
            // waits for registerView with a list. If it is not found, the catch block registers
            // the single view directly.
            NativeAd.class.getDeclaredMethod(StringDecryptor.decrypt(""), ViewGroup.class, List.class);
        }catch (NoSuchMethodException e){
            e.printStackTrace();
            StringDecryptor.decrypt("");
            // The single click view is wrapped in a one-element list and passed straight to the
            // list doRegister. This skips the base registerView's first-call guard.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            doRegister(viewGroup, clickViews);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        // With no ad object, or a null or empty list, nothing is registered and no click or show
        // callbacks will come from the SDK.
        if (mNativeAdObj != null && list != null && list.size() > 0) {
            // A missing container is derived from the first click view: the view itself if it is a
            // ViewGroup, else its parent, else null.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // The anonymous listener holds a reference to this wrapper for as long as the SDK
            // keeps it.
            mNativeAdObj.registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    // Each SDK click is passed on; the base class delivers it to the listener on
                    // the UI thread.
                    notifyAdClick();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    // Unlike the Hudong wrapper, a show is reported only when the SDK calls back,
                    // not at registration time.
                    notifyAdShow();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
