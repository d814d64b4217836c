/*
 * Keeps a running count of ad loads for position types 6 and 4, reports each new count to a
 * callback and saves it to an MMKV store. The count starts from a value read from the store when
 * the instance is built. Each increment, callback and save happen together under a write lock.
 * setCallback has no effect, so the callback reaches this class only through loadAd.
 */
package unnamed;

import com.quavafen.callshow.StringDecryptor;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadRecorder implements AdLoadRequest {
    private static final String LOAD_COUNT_KEY = StringDecryptor.decrypt("");
    private static final String LAST_LOAD_KEY;

    static {
        StringDecryptor.decrypt("");
        LAST_LOAD_KEY = StringDecryptor.decrypt("");
    }

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MMKVUtils.mmkvWithID(StringDecryptor.decrypt(""));
    /**
     * Read once per instance from the store, and 0 when nothing has been saved yet.
     */
    private int loadCount = store.getInt(StringDecryptor.decrypt(""), 0);

    @Override
    public void setCallback(LoadCallback callback) {

    }

    @Override
    public void loadAd(AdLoader sdkLoader, LoadCallback extra) {
        if (sdkLoader == null) {
            return;
        }
        int positionType = sdkLoader.getPositionType();
        // Only position types 6 and 4 are counted; any other type returns without changing the
        // count or calling the callback.
        if (positionType == 6 || positionType == 4) {
            // Holding the write lock across increment, callback and save stops two concurrent
            // loads from seeing the same count; finally releases it even if the callback throws.
            lock.writeLock().lock();

            try {
                ++loadCount;

                sdkLoader.getPositionId();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                // A stored 3 becomes "4" here. extra must be an ActivateCallback, or the cast
                // throws before the new count is saved.
                String countValue = String.valueOf(loadCount);
                ((ActivateCallback) extra).onResult(countValue);
                store.encode(LAST_LOAD_KEY, loadCount);
            } finally {
                lock.writeLock().unlock();
            }
        }

    }

    @Override
    public int getAdType() {
        return 5;
    }
}
