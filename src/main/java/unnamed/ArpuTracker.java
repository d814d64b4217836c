/*
 * Keeps one process-wide tally of ad shows and summed eCPM for the current day, derives an ARPU
 * value from it, and saves the tally as JSON in an MMKV store so it survives restarts. The
 * constructor restores the saved state. loadAd passes each loader's eCPM through notifyEcpm into
 * updateWithEcpm, which resets the tally when the saved day is not today, adds the new eCPM,
 * recomputes ARPU and writes everything back under the write lock. The callback receives the new
 * ARPU only when isShownToday is true and the value changed.
 */
package unnamed;

import static com.quavafen.callshow.StringDecryptor.decrypt;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 追踪各类广告的EcpmInfo数据
 */
public class ArpuTracker implements AdLoadRequest {
    private static final String storageKey =  decrypt("");

    static {
        decrypt("");
    }

    private final ReadWriteLock lock;
    /**
     * Produces the day strings compared by isSameDay and isShownToday; SimpleDateFormat is not
     * thread-safe, and every use here runs inside updateWithEcpm while the write lock is held.
     */
    private final SimpleDateFormat dateFormat;
    private final MMKV storage;

    // 用于存储广告请求的持续统计数据
    private static final String statsKey =  decrypt("");
    /**
     * Number of eCPM updates counted since the last day reset; restored from storage at
     * construction.
     */
    private int showCount = 0;
    /**
     * Sum of eCPM values since the last reset; the constructor guarantees it is non-null before
     * any add().
     */
    private BigDecimal accumulatedEcpm;
    /**
     * Last computed ARPU, kept so the next update can tell whether the value changed before
     * calling back.
     */
    private BigDecimal accumulatedArpu;
    /**
     * Day string of the last update; while it is null or empty, isSameDay returns false, so the
     * first update resets the counters.
     */
    private String dayArpu;

    /**
     * Key for the date recorded on the first isShownToday call; this class writes it only when
     * absent and never rewrites it.
     */
    private static final String lastDateKey =  decrypt("");

    /**
     * Restores the tally from the JSON under statsKey; with no stored JSON, or a null parse
     * result, the counters start from zero.
     */
    private ArpuTracker() {
        this.lock = new ReentrantReadWriteLock();
        this.dateFormat = new SimpleDateFormat(decrypt(""), Locale.getDefault());
        this.storage = MMKVUtils.mmkvWithID(decrypt(""));
        this.showCount = 0;
        String statsJson = storage.getString(statsKey, null);
        if (!TextUtils.isEmpty(statsJson)) {
            StoredState state = JSON.parseObject(statsJson, StoredState.class);
            if (state != null) {
                this.showCount = state.currentAdShowCount;
                this.accumulatedEcpm = new BigDecimal(state.accumulativeEcpm);
                this.accumulatedArpu = new BigDecimal(state.accumulativeArpu);
                this.dayArpu = state.cacheDayArpu;

            }
        }

        // Zero fallbacks keep the add() and compareTo() calls in updateWithEcpm from ever seeing
        // null.
        if (this.accumulatedEcpm == null) {
            this.accumulatedEcpm = new BigDecimal(0);
        }
        if (this.accumulatedArpu == null) {
            this.accumulatedArpu = new BigDecimal(0);
        }
    }
    
    /**
     * Returns the single Holder instance; the first call builds it, which reads MMKV storage.
     */
    public static ArpuTracker getInstance() {
        ArpuTracker arpuTracker = Holder.INSTANCE;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        long nowMillis = System.currentTimeMillis();
        if (67108864L > nowMillis) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return arpuTracker;
    }

    // 检查传入的日期是否是当前系统日期
    private boolean isSameDay(String dateString) {
        // An empty or null date counts as a different day, which forces a reset in updateWithEcpm.
        if (TextUtils.isEmpty(dateString)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        long nowMillis = System.currentTimeMillis();
        // Formatted with the same pattern used to stamp dayArpu, so a plain string comparison
        // decides the day.
        String currentDate = dateFormat.format(nowMillis);
        boolean isSame = dateString.equals(currentDate);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSame;
    }

    // 传入广告信息并更新已展示广告次数及累计 ECPM
    private void updateWithEcpm(String ad, double ecpm, LoadCallback callback) {
        // notifyEcpm runs this lambda synchronously, so the whole update finishes before
        // updateWithEcpm returns.
        notifyEcpm(ecpm, eCPM -> {
            // The write lock covers the full read-modify-write of the counters and the save to
            // storage.
            lock.writeLock().lock();
            try {
                // 记录当前的 ECPM
                decrypt("");
                String logMessage =  decrypt("") + eCPM;
                if (!isSameDay(dayArpu)) {    // 不是同一天则重置统计
                    this.showCount = 0;
                    this.accumulatedEcpm = new BigDecimal(0);
                    this.accumulatedArpu = new BigDecimal(0);
                }
                decrypt("");
                decrypt("");
                accumulatedEcpm.toString();
                decrypt("");
                accumulatedArpu.toString();

                showCount++; // 更新广告展示次数
                accumulatedEcpm = accumulatedEcpm.add(eCPM); // 更新累计的 ECPM
                decrypt("");
                decrypt("");
                accumulatedEcpm.toString();
                // ARPU is total eCPM × 100 / 1000 at scale 3, rounded up. For example, a total of
                // 12.5 gives 1250 / 1000 = 1.250, and a total of 0.0001 gives 0.0000100, which
                // rounds up to 0.001.
                BigDecimal currentArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
                decrypt("");
                currentArpu.toString();
                if (isShownToday()) {   // 如果是今日则实时刷新对应流程数据
                    // 当前值和上次缓存值不同 刷新值
                    decrypt("");
                    // compareTo ignores scale, so 1.25 and 1.250 count as equal and trigger no
                    // callback.
                    if (currentArpu.compareTo(this.accumulatedArpu) != 0) {
                        // 上报
                        decrypt("");
                        if (null != callback) {
                            callback.onResult(currentArpu.toString());
                        }
                    }
                } else {
                    decrypt("");
                }
                decrypt("");

                // The new ARPU is stored whether or not the callback fired, so the next change is
                // measured from this value.
                accumulatedArpu = currentArpu;
                // Stamping today here makes the next update on the same day keep adding to the
                // tally instead of resetting.
                dayArpu = dateFormat.format(System.currentTimeMillis());

                // All four fields are saved after every update, so a restart resumes from the
                // latest tally.
                String json = StoredState.toJson(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString(), dayArpu);
                storage.putString(statsKey, json);
            } catch (Throwable e) {
                // The failure path unlocks before rethrowing, and the normal path unlocks after
                // the try block, so each path releases the lock exactly once.
                lock.writeLock().unlock();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                throw e;
            }
            lock.writeLock().unlock();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    // 检查当日是否展示过，如果展示过则返回true
    private boolean isShownToday() {
        // On the first call ever, no date is stored: today is saved and true is returned.
        String lastDate = storage.getString(lastDateKey, null);

        if (TextUtils.isEmpty(lastDate)) {
            // 如果 lastDate 为空，表示是第一次展示
            // 记录当前时间
            String currentDate = dateFormat.format(System.currentTimeMillis());
            storage.putString(lastDateKey, currentDate);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }

        // 检查 lastDate 是否是当前日期
        String currentDate = dateFormat.format(System.currentTimeMillis());
        boolean shownToday = lastDate.equals(currentDate);

        for (int i = 0; i < 10; i++) {
        }
        return shownToday;
    }

    /**
     * A null loader is ignored; otherwise the loader's position id and eCPM start an update.
     */
    @Override
    public void loadAd(AdLoader adLoader, LoadCallback callback) {
        if (adLoader == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        updateWithEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setCallback(LoadCallback callback) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getAdType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 10;
    }

    /**
     * Wraps the double with BigDecimal.valueOf and hands it to the callback on the calling thread;
     * the callback must not be null.
     */
    public void notifyEcpm(double ecpm, EcpmCallback callback) {
        callback.onEcpm(BigDecimal.valueOf(ecpm));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The JSONField names are the keys in the saved JSON; renaming them would stop existing saved
     * data from filling these fields.
     */
    private static class StoredState {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Builds a StoredState from the given values and serialises it with fastjson.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu,
                                    String cacheDayArpu) {
            StoredState state = new StoredState();
            state.currentAdShowCount = currentAdShowCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            state.cacheDayArpu = cacheDayArpu;

            String json = JSON.toJSONString(state);
            long nowMillis = System.currentTimeMillis();
            if (nowMillis < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return json;
        }
    }

    /**
     * Class initialisation creates the instance on first access to INSTANCE, so only one tracker
     * exists per process.
     */
    private static class Holder {
        private static final ArpuTracker INSTANCE = new ArpuTracker();
    }

    /**
     * Receives the eCPM as a BigDecimal from notifyEcpm.
     */
    public interface EcpmCallback {
        void onEcpm(BigDecimal eCpm);
    }
}
