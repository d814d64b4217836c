/*
 * Mutable record of one ad's statistics: show and load times, retry count, position, position id,
 * an ad bean, and shown, loaded and closed flags. Fields are reached only through plain getters
 * and setters. equals and hashCode both use all nine fields, so changing any field while the
 * object sits in a hash-based collection changes its hash. toString writes out every field in one
 * string.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

public class AdStatisticsInfo {

    private long showTime;
    private long loadTime;
    private int retryCount;
    private int position;
    private String posId;
    private StatisticsAdBean adBean;
    private boolean closed;
    /**
     * Only this flag is volatile, so a setShown on one thread is visible to isShown on another.
     * The other fields have no such guarantee.
     */
    private volatile boolean shown;
    private boolean loaded;

    public long getShowTime() {
        long showTime = this.showTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showTime;
    }

    public int getRetryCount() {
        int retryCount = this.retryCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return retryCount;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getPosition() {
        int position = this.position;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return position;
    }

    public StatisticsAdBean getAdBean() {
        StatisticsAdBean adBean = this.adBean;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adBean;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setAdBean(StatisticsAdBean adBean) {
        this.adBean = adBean;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isClosed() {
        boolean closed = this.closed;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return closed;
    }

    public long getLoadTime() {
        long loadTime = this.loadTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getPosId() {
        String posId = this.posId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean isShown() {
        boolean shown = this.shown;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isLoaded() {
        boolean loaded = this.loaded;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The same reference is equal at once. Anything that is not an AdStatisticsInfo, including
     * null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdStatisticsInfo)) {
            return false;
        }
        AdStatisticsInfo adStatisticsInfo = (AdStatisticsInfo) obj;
        // canEqual is called on the other object with this one. A subclass could override it to
        // refuse a base instance, but here it is always true. The seven primitive fields are then
        // compared by value.
        if (!adStatisticsInfo.canEqual(this) || getShowTime() != adStatisticsInfo.getShowTime() || getLoadTime() != adStatisticsInfo.getLoadTime() || getRetryCount() != adStatisticsInfo.getRetryCount() || getPosition() != adStatisticsInfo.getPosition() || isShown() != adStatisticsInfo.isShown() || isLoaded() != adStatisticsInfo.isLoaded() || isClosed() != adStatisticsInfo.isClosed()) {
            return false;
        }
        String posId2 = getPosId();
        String posId3 = adStatisticsInfo.getPosId();
        // Null-safe comparison: two null posIds match, and null against non-null does not.
        if (posId2 != null ? !posId2.equals(posId3) : posId3 != null) {
            return false;
        }
        StatisticsAdBean adBean2 = getAdBean();
        StatisticsAdBean adBean3 = adStatisticsInfo.getAdBean();
        // adBean is compared last, through its own equals, and two nulls count as equal.
        if (adBean2 != null ? adBean2.equals(adBean3) : adBean3 == null) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any argument, so equality rests entirely on the field comparisons in equals.
     */
    protected boolean canEqual(Object obj) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits. For example,
        // 0x1_00000002 becomes 1 ^ 2 = 3.
        long showTime2 = getShowTime();
        long loadTime2 = getLoadTime();
        // Starts from seed 1, so the first step is 59 + fold(showTime), and each later field is
        // added after multiplying by 59. With both times and retryCount at zero this gives 59^4 =
        // 12117361, already multiplied for the next field. int overflow wraps silently.
        int retryCount2 = (getRetryCount() + ((((int) (showTime2 ^ (showTime2 >>> 32))) + 59) * 59 + ((int) (loadTime2 ^ (loadTime2 >>> 32)))) * 59) * 59;
        // Each boolean adds 79 when true and 97 when false, so shown, loaded and closed in that
        // order each change the hash.
        int position2 = ((((((getPosition() + retryCount2) * 59) + (isShown() ? 79 : 97)) * 59) + (isLoaded() ? 79 : 97)) * 59) + (isClosed() ? 79 : 97);
        String posId2 = getPosId();
        // A null posId adds the constant 43 instead of a string hash.
        int hashCode = (position2 * 59) + (posId2 == null ? 43 : posId2.hashCode());
        StatisticsAdBean adBean2 = getAdBean();
        // A null adBean also adds 43, which matches equals treating two nulls as equal.
        return (hashCode * 59) + (adBean2 != null ? adBean2.hashCode() : 43);
    }

    @Override
    public String toString() {
        // Each field value is placed between separator strings from StringDecryptor. The ad bean
        // is shown through its own toString, or as "null".
        return StringDecryptor.decrypt("")
                + getShowTime() + StringDecryptor.decrypt("")
                + getLoadTime() + StringDecryptor.decrypt("") + getRetryCount()
                + StringDecryptor.decrypt("") + getPosition()
                + StringDecryptor.decrypt("") + getPosId()
                + StringDecryptor.decrypt("") + getAdBean()
                + StringDecryptor.decrypt("") + isShown()
                + StringDecryptor.decrypt("") + isLoaded()
                + StringDecryptor.decrypt("") + isClosed()
                + StringDecryptor.decrypt("");
    }
}
