/*
 * Keeps one long value in SharePrefenceUtils storage and a copy of it in memory. Writes update
 * both, and reads return the copy unless it has to be reloaded from storage.
 */
package unnamed;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class SharedLongCache {

    private final SharePrefenceUtils prefs;
    private long cachedValue;

    public SharedLongCache() {
        this.prefs = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt(""));
        // Starting at 0 makes the first getCachedValue call read from storage.
        this.cachedValue = 0L;
    }

    // 当前时间与缓存值相差超过30秒时，从存储中重新读取
    public long getCachedValue() {
        long currentTime = System.currentTimeMillis();
        // The test measures now minus the value itself, so only a value holding a recent
        // millisecond timestamp is served from memory. For example, a value saved 10 s ago is
        // returned without a read.
        if (currentTime - cachedValue > 30000L) {
            this.cachedValue = prefs.getLong(StringDecryptor.decrypt(""));
        }
        return cachedValue;
    }

    // 设置值，并更新缓存
    public void setCachedValue(long value) {
        prefs.putLong(StringDecryptor.decrypt(""), value);
        this.cachedValue = value;
    }
}
