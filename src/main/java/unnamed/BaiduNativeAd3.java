/*
 * Adapts a Baidu NativeResponse to the NativeAd contract, so callers can read ad text, images and
 * labels and register views without touching the Baidu SDK directly. Most getters pass straight
 * through to the wrapped response. getBtnText derives its label from isIsApp. Registration runs
 * doRegister(ViewGroup, View), which may wrap the view in a list and delegate to
 * doRegister(ViewGroup, List). That method hands the views to the SDK and turns its click and
 * exposure callbacks into the inherited notify calls. getAdvancedView builds and renders one
 * XNativeView per instance and caches it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告对象
 **/
public class BaiduNativeAd3 extends NativeAd<NativeResponse> {
    /**
     * Kept only so getAdvancedView can construct the XNativeView.
     */
    private Context context;
    /**
     * Created lazily on the first getAdvancedView call and reused afterwards, so every call
     * returns the same rendered view.
     */
    private XNativeView nativeView;

    /**
     * The response and listener go to the superclass, and the methods below read the response
     * through the inherited mNativeAdObj.
     */
    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
        this.context = context;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecryptor.decrypt("");
        double d = Math.floorDiv(12, 10);
        if(d < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sourceType;
    }

    @Override
    public String getSource() {
        String s = mNativeAdObj.getBrandName();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return  s;
    }

    @Override
    public boolean isIsApp() {
        // Only action type 2 counts as an app ad, and every other value reports false; getBtnText
        // relies on this to choose between download and detail wording.
        boolean b = mNativeAdObj.getAdActionType() == 2;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return b;
    }

    @Override
    public String getTitle() {
        String s = mNativeAdObj.getTitle();
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    @Override
    public String getDescription() {
        String s = mNativeAdObj.getDesc();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return s;
    }

    @Override
    public String getIconUrl() {
        String s = mNativeAdObj.getIconUrl();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return s;
    }

    @Override
    public List<String> getImageUrlList() {
        // The list is built once and cached in the inherited mImageUrlList, so later calls return
        // that same list even if the response changes. A non-empty single image URL wins, and the
        // multi-picture list is used only when that is empty. When neither is present the result
        // is an empty list rather than null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<String>();

            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (((NativeResponse)mNativeAdObj).getMultiPicUrls() != null && ((NativeResponse)mNativeAdObj).getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(((NativeResponse)mNativeAdObj).getMultiPicUrls());
            }
        }
        if(Long.valueOf(67108864) > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return mImageUrlList;
    }

    @Override
    public int getAdTag() {
        // A fixed drawable bundled with the module, independent of the response; the response's
        // own logo comes through getAdTagUrl instead.
        int result = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return result;
    }

    @Override
    public String getAdTagUrl() {
        String s = mNativeAdObj.getBaiduLogoUrl();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return s;
    }

    @Override
    public String getBtnText() {
        String content;
        int id;
        // For example, an ad whose action type is 2 gets the download string and any other type
        // gets the detail string. Both are resolved with the launcher's application context, not
        // the context stored in this object.
        if (isIsApp()) {
            id = R.string.baidu_ad_btn_ad_download;
        } else {
            id = R.string.baidu_ad_btn_ad_detail;
        }
        content = AdSdkLauncher.getAppContext().getResources().getString(id);
        for(int i = 0; i < 10; i ++){

        }
        return content;
    }

    @Override
    public void unRegisterView() {
        if(Long.valueOf(67108864) > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected void doRegister(@NonNull ViewGroup clickView, @NonNull List<View> clickViews) {
        // Nothing is registered when there is no response or the click list is empty.
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {

            // Anchor choice: the given clickView if present; otherwise the first click view if it
            // is a ViewGroup, else its parent, else null. For example, a lone TextView inside a
            // LinearLayout makes that LinearLayout both the container and the anchor.
            View anchorView;
            if (clickView != null) {
                anchorView = clickView;
            } else {
                View itemView = clickViews.get(0);
                if (itemView instanceof ViewGroup) {
                    anchorView = clickView = (ViewGroup) itemView;
                } else if (itemView.getParent() != null) {
                    anchorView = clickView = (ViewGroup) itemView.getParent();
                } else {
                    anchorView = clickView = null;
                }
            }
            NativeResponse nativeAdData = (NativeResponse) mNativeAdObj;
            // The same list fills both view-list arguments. anchorView is assigned exactly once on
            // each branch, so the anonymous listener can capture it; clickView is reassigned and
            // could not be captured.
            nativeAdData.registerViewForInteraction(clickView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    String info = StringDecryptor.decrypt("");
                    // Forwards the SDK click to the inherited click notification.
                    notifyAdClick();
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }

                @Override
                public void onAdUnionClick() {
                    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("code to eat roast chicken");
                }

                //渲染曝光回调
                @Override
                public void onADExposed() {
                    String info = StringDecryptor.decrypt("");
                    // The impression is recorded against the anchor chosen above before listeners
                    // are told the ad was shown.
                    mNativeAdObj.recordImpression(anchorView);
                    notifyAdShow();
                    if(Long.valueOf(67108864) > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }

                //渲染曝光失败回调
                @Override
                public void onADExposureFailed(int reason) {
                    // The SDK's numeric reason becomes the ErrorInfo code passed to the
                    // show-failed notification.
                    notifyAdShowFailed(new ErrorInfo(reason, StringDecryptor.decrypt("")));
                    if(Long.valueOf(67108864) > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }

                //广告曝光动态状态改变
                @Override
                public void onADStatusChanged() {
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }
            });
        }
        if(Long.valueOf(67108864) > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected void doRegister(@NonNull ViewGroup group, @NonNull View advancedView) {
        boolean found = false;

        // If NativeAd declares the looked-up method taking (ViewGroup, List), this override does
        // nothing further. Only when the lookup throws NoSuchMethodException is the single view
        // wrapped in a one-element list and passed to the list-based doRegister.
        try {
            NativeAd.class.getDeclaredMethod(StringDecryptor.decrypt(""),
                    ViewGroup.class, List.class);
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!found) {
            String info = StringDecryptor.decrypt("");
            List<View> adViews = new ArrayList<>();
            adViews.add(advancedView);
            doRegister(group, adViews);
        }
        if(Long.valueOf(67108864) > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public View getAdvancedView() {
        // The first call configures a 1dp gray-on-black progress bar, binds the response and
        // renders.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The response must be set before render() so there is content to draw.
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return nativeView;
    }
}
