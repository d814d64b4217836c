/*
 * Receives the draw-ad load result for one KsDrawAdLoader and writes the outcome back into that
 * loader's fields. On success it keeps the first ad and passes its media extra info to the loader.
 * It then attaches an interaction listener that forwards clicks and impressions to the loader's
 * adListener, and finally reports onAdLoaded. An empty result or an SDK error instead makes the
 * loader move on with loadNext and record a load-failure statistic.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecryptor;

import java.util.List;

/**
 * 
 * DrawAdLoadCallback 负责管理广告加载后的回调。
 * 
 */
class DrawAdLoadCallback implements KsLoadManager.DrawAdListener {

    /**
     * The loader whose drawAd, interactionListener and adListener fields this callback reads and
     * assigns; it must not be null.
     */
    final KsDrawAdLoader controller;

    /**
     * 构造方法
     */
    DrawAdLoadCallback(KsDrawAdLoader controller) {
        this.controller = controller;
    }

    /**
     * 广告加载成功后的回调
     *
     * @param ksDrawAdList 返回的广告列表
     */
    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDrawAdList) {
        StringDecryptor.decrypt("");
        // Only the first list element is used. A null or empty list, or a null first entry, counts
        // as a failure and takes the else branch.
        if (ksDrawAdList != null && ksDrawAdList.size() > 0 && ksDrawAdList.get(0) != null) {
            KsDrawAd mDrawAd = ksDrawAdList.get(0);
            // Stored before the listener is built, because fillRequestId and
            // setAdInteractionListener below both reach the ad through controller.drawAd.
            controller.drawAd = mDrawAd;
            //将广告的媒体额外信息交给加载器
            controller.fillRequestId(controller.drawAd.getMediaExtraInfo());

            //设置广告的互动监听
            controller.interactionListener = (new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringDecryptor.decrypt("");
                    // adListener is read when the event fires, not at load time, so a listener set
                    // or cleared after loading is the one that gets called.
                    if (controller.adListener != null) {
                        controller.adListener.onAdClicked();
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdShow() {
                    StringDecryptor.decrypt("");
                    if (controller.adListener != null) {
                        controller.adListener.onAdShowed();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoPlayError() {
                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    StringDecryptor.decrypt("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            // Attached before onAdLoaded is reported, so the listener is already in place when the
            // caller learns the ad is ready.
            controller.drawAd.setAdInteractionListener(controller.interactionListener);

            if (controller.adListener != null) {
                controller.adListener.onAdLoaded();
            }
        } else {
            // loadNext is called before the failure statistic is recorded; onError keeps the same
            // order.
            controller.loadNext();
            controller.loadFailStat(StringDecryptor.decrypt(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onError(int code, String msg) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        controller.loadNext();
        // The failure text is built from the numeric SDK error code and the SDK message through
        // StringHelper.
        controller.loadFailStat(StringHelper.appendDecodedAndSuffix("", StringHelper.newBuilderWithInt(code), msg));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
