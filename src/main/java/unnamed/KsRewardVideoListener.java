/*
 * Receives reward video load results from the com.kwad SDK and writes them into its
 * KsRewardAdWorker. A usable first ad is stored in rewardAd with its request id and reported as
 * loaded, while errors or empty results go to loadNext and loadFailStat.
 */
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

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        adWorker.loadNext();
        adWorker.loadFailStat(StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(code), msg));
    }

    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        StringDecryptor.decrypt("");
        // Only the first element is used, and a null list, an empty list or a null first entry all
        // count as a failed load.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            adWorker.rewardAd = list.get(0);
            adWorker.fillRequestId(adWorker.rewardAd.getMediaExtraInfo());
            if (adWorker.adListener != null) {
                adWorker.adListener.onAdLoaded();
            }
        } else {
            adWorker.loadNext();
            adWorker.loadFailStat(StringDecryptor.decrypt(""));
        }
    }

    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

    }
}
