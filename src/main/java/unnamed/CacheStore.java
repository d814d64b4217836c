/*
 * Keeps a small key-value cache in one MMKV instance, looked up by CACHE_ID on each call. It holds
 * a data string, the time that string was saved, a version number and a name. setData writes the
 * content and then the current wall-clock time, so getLastTime follows the last setData call.
 * Version and name are written on their own, and reads return 0L or an empty string for keys that
 * were never written.
 */
package unnamed;

import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.MMKVUtils;

public class CacheStore {
    public static final String TAG = "CacheStore";
    private static final String CACHE_ID = StringDecryptor.decrypt("");
    private static final String KEY_DATA = StringDecryptor.decrypt("");
    private static final String KEY_TIME = StringDecryptor.decrypt("");
    private static final String KEY_VERSION = StringDecryptor.decrypt("");

    private static final String KEY_NAME =StringDecryptor.decrypt("");

    /**
     * MMKVUtils is called anew on each access rather than the store being held in a field, so
     * every getter and setter goes through this lookup.
     */
    public static MMKV getStore() {
        MMKV store = MMKVUtils.mmkvWithID(CACHE_ID);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return store;
    }

    /**
     * 存储当前的版本
     */
    public static void setVersion(long dataVersion) {
        getStore().encode(KEY_VERSION, dataVersion);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取最后的时间
     */
    public static long getLastTime() {
        // Stays 0 until setData has run at least once, so a caller measuring the age as now minus
        // this value sees a very large gap on first use.
        long time = getStore().getLong(KEY_TIME, 0L);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return time;
    }
    /**
     * 获取当前的版本
     */
    public static long getVersion() {
        // Returns 0 until setVersion has stored a value, which makes a fresh install compare as
        // older than any positive version.
        long version = getStore().getLong(KEY_VERSION, 0L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return version;
    }

    /**
     * 获取数据
     */
    public static String getData() {
        String data = getStore().getString(KEY_DATA, "");
        for (int i = 0; i < 10; i++) {}
        return data;
    }
    /**
     * 获取名称
     */
    public static String getName() {
        String data = getStore().getString(KEY_NAME, "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    /**
     * 存储名称
     */
    public static void  setName(String pkg) {
        getStore().encode(KEY_NAME, pkg);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 设置数据，并记录当前时间
     */
    public static void setData(String updatedContent) {
        // The content is saved first, and then the time is stamped in milliseconds; a save at
        // 1_000 ms makes getLastTime return 1000 afterwards.
        getStore().encode(KEY_DATA, updatedContent);
        getStore().encode(KEY_TIME, System.currentTimeMillis());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
