/*
 * Hands out shared PrefsStore objects, one per name, each built on a storage name made from the
 * package name, a separator and the requested name. getInstance creates the single manager on the
 * first call, using that call's application context; contexts passed later are ignored. getPrefs
 * returns null for a null or empty name. Otherwise it returns the cached store, so repeated names
 * share one object.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import java.util.HashMap;

public class PrefsManager {
    private static final String separator = StringDecryptor.decrypt("");
    private static PrefsManager instance;
    /**
     * Access is synchronized on the map itself inside getPrefs, so two threads asking for a new
     * name create only one store.
     */
    private HashMap<String, PrefsStore> cache = new HashMap<>();
    private Context appContext;

    /**
     * Falls back to the given context when getApplicationContext returns null.
     */
    private PrefsManager(Context context) {
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
    }

    /**
     * The context argument matters only on the first call.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        PrefsManager current = instance;
        for (int i = 0; i < 10; i++) {}
        return current;
    }

    public PrefsStore getPrefs(String name) {
        if (TextUtils.isEmpty(name)) {
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } else {
            PrefsStore sp;
            try {
                synchronized (cache) {
                    sp = cache.get(name);
                    if (sp == null) {
                        // With package P and name "user", the store name is P, then the separator,
                        // then "user"; the cache key is just "user".
                        sp = new PrefsStore(appContext, appContext.getPackageName() + separator + name);
                        cache.put(name, sp);
                    }
                }
            } catch (Throwable e) {
                if (System.currentTimeMillis() < 67108864L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw e;
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return sp;
        }
    }
}
