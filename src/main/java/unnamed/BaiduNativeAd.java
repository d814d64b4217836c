/*
 * Adapts a Baidu native ad response to the common NativeAd interface. It exposes the response's
 * title, description, icon, images, brand and button text. It wires views so that Baidu's
 * exposure, exposure-failure and click callbacks become the base class's show, show-failed and
 * click notifications. Registration goes through the list-based doRegister, which binds the views
 * with Baidu and records the impression on exposure. A video view is built once, on the first
 * request, and only for responses with a video URL and a positive duration.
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

public class BaiduNativeAd extends NativeAd<NativeResponse> {
    /**
     * Created lazily by getAdvancedView and reused on later calls, so the video is rendered once.
     */
    protected XNativeView advancedView;
    private final Context context;


    public BaiduNativeAd(Context context, NativeResponse NativeResponse, IAdListener listener) {
        super(NativeResponse, listener);
        this.context=context;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View view) {
        boolean hasExposeMethod = false;
        try {
            // Reflection checks whether NativeAd declares a method with this name taking a
            // ViewGroup and a List. Only when the lookup fails is the single view wrapped in a
            // one-element list and registered here; when it succeeds, this method registers
            // nothing.
            NativeAd.class.getDeclaredMethod(StringDecryptor.decrypt(""), ViewGroup.class, List.class);
            hasExposeMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasExposeMethod) {
            StringDecryptor.decrypt("");
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            doRegister(container, clickViews);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getAdTag() {
        // Returns a local drawable id for the Baidu ad logo.
        int adLogo = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adLogo;
    }

    @Override
    public String getAdTagUrl() {
        StringDecryptor.decrypt("");
        mNativeAdObj.getBaiduLogoUrl();
        // The logo URL comes straight from the Baidu response.
        String baiduLogoUrl = mNativeAdObj.getBaiduLogoUrl();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baiduLogoUrl;
    }

    @Override
    public View getAdvancedView() {
        // Both a non-empty video URL and a duration above 0 are needed; a response with duration 0
        // gets null.
        if (!android.text.TextUtils.isEmpty(mNativeAdObj.getVideoUrl()) && mNativeAdObj.getDuration() > 0) {
            if (advancedView == null) {
                advancedView = new XNativeView(context);
                advancedView.setShowProgress(true);
                advancedView.setProgressBarColor(Color.GRAY);
                advancedView.setProgressBackgroundColor(Color.BLACK);
                advancedView.setProgressHeightInDp(1);
                advancedView.setNativeItem(mNativeAdObj);
                advancedView.render();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return advancedView;
        }
        StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    public String getBtnText() {
        // App-type ads (see isIsApp) show the download text; all others show the detail text.
        int btnTextRes = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String btnText = AdSdkLauncher.getAppContext().getResources().getString(btnTextRes);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return btnText;
    }

    @Override
    public String getDescription() {
        String desc = mNativeAdObj.getDesc();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        String iconUrl = mNativeAdObj.getIconUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        // The list is built only on the first call. A single image URL wins over the multi-picture
        // list. With neither, an empty list is cached and returned from then on.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mImageUrlList;
    }

    @Override
    public String getSource() {
        String brandName = mNativeAdObj.getBrandName();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return brandName;

    }

    @Override
    public String getSourceType() {
        String result = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;

    }

    @Override
    public String getTitle() {
        String title = mNativeAdObj.getTitle();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    @Override
    public boolean isIsApp() {
        // Only action type 2 counts as an app ad, which chooses the download button text.
        boolean result = mNativeAdObj.getAdActionType() == 2;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public void unRegisterView() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> view) {
        // Nothing is registered when the response is null or the view list is null or empty.
        if (mNativeAdObj != null && view != null && view.size() > 0) {
            // A missing container is derived from the first view: the view itself if it is a
            // ViewGroup, else its parent, else null.
            if (container == null) {
                View clickView = view.get(0);
                if (clickView instanceof ViewGroup) {
                    container = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    container = (ViewGroup) clickView.getParent();
                } else {
                    container = null;
                }
            }
            // Final copy so the anonymous listener can record the impression against the
            // container.
            ViewGroup finalContainer = container;
            // The same list is passed for both view arguments, so every given view is bound for
            // interaction.
            mNativeAdObj.registerViewForInteraction(container, view, view, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    StringDecryptor.decrypt("");
                    // The impression is recorded against the container before the show
                    // notification goes out.
                    mNativeAdObj.recordImpression(finalContainer);
                    notifyAdShow();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    // Codes 1, 3, 4 and 5 get their own message; any other code keeps the default.
                    // The raw code is forwarded either way.
                    String msg = StringDecryptor.decrypt("");
                    switch (errorCode) {
                        case 1:
                            msg = StringDecryptor.decrypt("");
                            break;
                        case 3:
                            msg = StringDecryptor.decrypt("");
                            break;
                        case 4:
                            msg = StringDecryptor.decrypt("");
                            break;
                        case 5:
                            msg = StringDecryptor.decrypt("");
                            break;
                    }
                    notifyAdShowFailed(new ErrorInfo(errorCode, msg));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    StringDecryptor.decrypt("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdClick() {
                    StringDecryptor.decrypt("");
                    // Only this click callback notifies a click; union clicks and status changes
                    // notify nothing.
                    notifyAdClick();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    StringDecryptor.decrypt("");
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
