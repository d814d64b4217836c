package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;

/**
 * Counts the shown ads of position type 5 and reports the count (activation code 4): the count that goes with
 * AdEcpmReporter's ECPM of that position type, as AdLoadRecorder's count goes with EcpmLoadHandler's.
 */
class FeedAdTask implements AdLoadRequest {

    private static final String COUNT_KEY = "feed_ad_show_count";

    private final MMKV store = MMKVUtils.mmkvWithID("feed_ad_task");

    @Override
    public void setCallback(LoadCallback callback) {
    }

    @Override
    public synchronized void loadAd(AdLoader adLoader, LoadCallback callback) {
        if (adLoader == null || adLoader.getPositionType() != 5) {
            return;
        }
        int count = store.getInt(COUNT_KEY, 0) + 1;
        store.encode(COUNT_KEY, count);
        callback.onResult(String.valueOf(count));
    }

    @Override
    public int getAdType() {
        return 4;
    }
}
