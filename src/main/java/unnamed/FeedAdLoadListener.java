package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecryptor;

import java.util.List;

class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    final FeedAdLoader outerLoader;

    FeedAdLoadListener(FeedAdLoader loader) {
        this.outerLoader = loader;
    }

    @Override
    public void onError(int code, String message) {
        FeedAdLoader.access$12000(outerLoader);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        FeedAdLoader.access$10500(outerLoader);
        FeedAdLoader.access$11200(outerLoader, StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(code), message));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        FeedAdLoader.access$16400(outerLoader);
        StringDecryptor.decrypt("");
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            FeedAdLoader.access$8400(outerLoader);
            FeedAdLoader.access$16300(outerLoader, StringDecryptor.decrypt(""));
        } else {
            FeedAdLoader.access$16500(outerLoader, list.get(0));
            outerLoader.applyMediaExtraInfo(FeedAdLoader.access$13500(outerLoader).getMediaExtraInfo());
            FeedAdLoader.access$13500(outerLoader).setVideoSoundEnable(false);
            FeedAdLoader.access$14700(outerLoader, new KsFeedAd.AdInteractionListener() {
                @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                public void onAdClicked() {
                    FeedAdLoader.access$10800(outerLoader);
                    StringDecryptor.decrypt("");
                    if (FeedAdLoader.access$17600(outerLoader) != null) {
                        FeedAdLoader.access$10200(outerLoader).onAdClicked();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShow() {
                    FeedAdLoader.access$6000(outerLoader);
                    StringDecryptor.decrypt("");
                    if (FeedAdLoader.access$15900(outerLoader) != null) {
                        FeedAdLoader.access$8100(outerLoader).onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onDislikeClicked() {
                    FeedAdLoader.access$16700(outerLoader);
                    StringDecryptor.decrypt("");
                    if (FeedAdLoader.access$11600(outerLoader) != null) {
                        FeedAdLoader.access$9000(outerLoader).onAdClosed();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            FeedAdLoader.access$13500(outerLoader).setAdInteractionListener(FeedAdLoader.access$7300(outerLoader));
            if (FeedAdLoader.access$12900(outerLoader) != null) {
                FeedAdLoader.access$14100(outerLoader).onAdLoaded();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
