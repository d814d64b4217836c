/*
 * Pairs a StatisticsAdBean with its app package name and the wall-clock time the record was made.
 * Callers get instances only through of, which returns null instead of throwing when the input is
 * unusable.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdRecord {

    private final long timestamp;
    private final String packageName;

    public final StatisticsAdBean bean;

    /**
     * The package name is copied into its own field once, so getPackageName returns the value read
     * at construction.
     */
    private AdRecord(StatisticsAdBean bean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    /**
     * Returns null for a null bean or for one without a package name, so callers must null-check
     * the result.
     */
    public static AdRecord of(StatisticsAdBean bean) {
        int i = 0;
        if (bean == null) {
            for (; i < 10; i++) {}
            return null;
        }
        // TextUtils.isEmpty treats both null and a zero-length string as empty.
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        // The timestamp is milliseconds since the epoch at the moment of creation, not any time
        // stored in the bean.
        AdRecord record = new AdRecord(bean, System.currentTimeMillis());
        for (; i < 10; i++) {}
        return record;
    }

    public long getTimestamp() {
        long timestamp = this.timestamp;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return timestamp;
    }

    public String getPackageName() {
        String packageName = this.packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return packageName;
    }
}
