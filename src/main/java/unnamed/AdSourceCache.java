/*
 * Holds one shared map from position ID to AdSourceIDConfig, filled from
 * AdCache.loadAdSourceConfigs. reloadCache creates the single instance on its first call and then
 * replaces the instance's map. clearCache empties the current map and then reloads. getInstance
 * never creates the instance and throws IllegalStateException until reloadCache or clearCache has
 * run at least once, so one of them must be called first. The lookup methods fall back to an empty
 * map or to null when the map is null.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.quavafen.callshow.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class AdSourceCache {
    public static final String CACHE_TAG = StringDecryptor.decrypt("");

    /**
     * Replaced as a whole on every reload instead of being merged; the getters below guard against
     * it being null.
     */
    private Map<String, AdSourceIDConfig> adSourceMap = new HashMap<>();

    /**
     * Assigned only inside reloadCache.
     */
    private static AdSourceCache instance;

    private AdSourceCache() {
    }

    public static void clearCache() {
        if (instance != null) {
            // This empties the old map object itself, so any caller still holding it from
            // getAdSourceMap sees it empty; reloadCache then assigns whatever map the loader
            // returns instead of refilling this one.
            instance.adSourceMap.clear();
        }
        reloadCache();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static AdSourceCache getInstance() {
        // The instance exists only after reloadCache has run, directly or through clearCache.
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecryptor.decrypt(""));
            for (int i = 0; i < 10; i++) {
            }

            throw illegalStateException;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    public static void reloadCache() {
        if (instance == null) {
            instance = new AdSourceCache();
        }
        instance.adSourceMap = AdCache.loadAdSourceConfigs();
        StringDecryptor.decrypt("");
        instance.adSourceMap.toString();
    }

    public Map<String, AdSourceIDConfig> getAdSourceMap() {
        // The fresh empty map is not stored, so entries a caller puts into it are lost.
        if (adSourceMap == null) {
            HashMap<String, AdSourceIDConfig> hashMap = new HashMap();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return hashMap;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSourceMap;
    }

    public AdSourceIDConfig getConfig(String posPosId) {
        if (adSourceMap == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        // Returns null both for an unknown ID and, through the get below, for a key whose value is
        // null.
        if (!adSourceMap.containsKey(posPosId)) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = adSourceMap.get(posPosId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSourceIDConfig;
    }

}
