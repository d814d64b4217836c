/*
 * Keeps a persistent MMKV-backed count that grows by one on each setCallback call, but only for
 * users whose attribution time lies within the last 24 hours. setCallback checks attribution
 * through the user service, increments the in-memory count under a write lock, passes the new
 * value as text to the callback and then writes it to the store. The count is read from the store
 * once, when the object is built. getAdType reports a fixed type code.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdImpressionCounter implements AdLoadRequest {
    private static final String tagKey = StringDecryptor.decrypt("");
    private static final String countKey;
    /**
     * Guards count so concurrent setCallback calls cannot lose an increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MMKVUtils.mmkvWithID(StringDecryptor.decrypt(""));
    /**
     * Starts from the stored value, or 0 when nothing has been stored yet.
     */
    private int count = store.getInt(StringDecryptor.decrypt(""), 0);

    static {
        StringDecryptor.decrypt("");
        countKey = StringDecryptor.decrypt("");
    }

    @Override
    public void loadAd(AdLoader adLoader, LoadCallback callback) {
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setCallback(LoadCallback callback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            long currentTimeMillis = System.currentTimeMillis();
            // The window is 24 × 60 × 60 × 1000 = 86,400,000 ms; a user attributed 25 hours ago
            // returns here without counting, while a null user service skips the check and counts.
            if (currentTimeMillis - attributionTime > ((long) (24 * 60 * 60 * 1000))) {
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < 67108864L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }

        this.lock.writeLock().lock();
        try {
            this.count++;
            StringDecryptor.decrypt("");
            String value = String.valueOf(this.count);
            // The callback must be an ActivateCallback; any other type throws ClassCastException,
            // which the catch block below handles.
            ActivateCallback loadCallback = (ActivateCallback) callback;
            // The callback sees the new value before it is persisted: a count of 4 delivers "5",
            // then stores 5.
            loadCallback.onResult(value);
            this.store.encode(countKey, this.count);
        } catch (Throwable e) {
            // Releases the lock before rethrowing, so a failing callback or store write never
            // leaves the write lock held.
            this.lock.writeLock().unlock();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        }
        this.lock.writeLock().unlock();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public int getAdType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Fixed type code 10030 identifies this request kind to callers.
        return 10030;
    }
}
