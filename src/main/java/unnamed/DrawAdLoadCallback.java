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
        KsDrawAdLoader.access$17600(controller);
        StringDecryptor.decrypt("");
        if (ksDrawAdList != null && ksDrawAdList.size() > 0 && ksDrawAdList.get(0) != null) {
            KsDrawAd mDrawAd = ksDrawAdList.get(0);
            KsDrawAdLoader.access$16300(controller, mDrawAd);
            //将广告的媒体额外信息交给加载器
            controller.setMediaExtraInfo(KsDrawAdLoader.access$7300(controller).getMediaExtraInfo());

            //设置广告的互动监听
            KsDrawAdLoader.access$18000(controller, new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    KsDrawAdLoader.access$8100(controller);
                    StringDecryptor.decrypt("");
                    if (KsDrawAdLoader.access$17700(controller) != null) {
                        KsDrawAdLoader.access$11600(controller).onAdClicked();
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdShow() {
                    KsDrawAdLoader.access$9000(controller);
                    StringDecryptor.decrypt("");
                    if (KsDrawAdLoader.access$14100(controller) != null) {
                        KsDrawAdLoader.access$15900(controller).onAdShowed();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoPlayError() {
                    KsDrawAdLoader.access$16400(controller);
                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    KsDrawAdLoader.access$13500(controller);
                    StringDecryptor.decrypt("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    KsDrawAdLoader.access$10200(controller);
                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    KsDrawAdLoader.access$6000(controller);
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    KsDrawAdLoader.access$12000(controller);
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            KsDrawAdLoader.access$7300(controller).setAdInteractionListener(KsDrawAdLoader.access$10800(controller));

            if (KsDrawAdLoader.access$8400(controller) != null) {
                KsDrawAdLoader.access$16500(controller).onAdLoaded();
            }
        } else {
            KsDrawAdLoader.access$11200(controller);
            KsDrawAdLoader.access$14700(controller, StringDecryptor.decrypt(""));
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
        KsDrawAdLoader.access$12900(controller);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        KsDrawAdLoader.access$10500(controller);
        KsDrawAdLoader.access$16700(controller, StringConcatHelper.concat("", StringConcatHelper.valueOf(code), msg));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
