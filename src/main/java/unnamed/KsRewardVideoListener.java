package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.quavafen.callshow.StringDecryptor;

import java.util.List;

class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    final KsRewardAdWorker adWorker;

    KsRewardVideoListener(KsRewardAdWorker worker) {
        this.adWorker = worker;
    }

    public void onError(int code, String msg) {
        KsRewardAdWorker.access$17700(adWorker);

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        KsRewardAdWorker.access$19800(adWorker);
        KsRewardAdWorker.access$18900(adWorker, StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(code), msg));
    }

    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        KsRewardAdWorker.access$12900(adWorker);
        StringDecryptor.decrypt("");
        if (list != null && list.size() > 0 && list.get(0) != null) {
            KsRewardAdWorker.access$19700(adWorker, list.get(0));
            adWorker.applyMediaExtraInfo(KsRewardAdWorker.access$18600(adWorker).getMediaExtraInfo());
            if (KsRewardAdWorker.access$19600(adWorker) != null) {
                KsRewardAdWorker.access$20200(adWorker).onAdLoaded();
            }
        } else {
            KsRewardAdWorker.access$18200(adWorker);
            KsRewardAdWorker.access$10200(adWorker, StringDecryptor.decrypt(""));
        }
    }

    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

    }
}
