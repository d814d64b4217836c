/*
 * Fans ad events out to a fixed chain of StatReporter handlers, a RateLimiter followed by a
 * DailyAdFilter, which a lazily created singleton holds. dispatchEvent pushes configuration into
 * each handler according to its concrete type. dispatchQuery asks the handlers in order and stops
 * at the first positive answer. dispatchRecord and dispatchMessage pass load failures and error
 * messages to every handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PluginDispatcher {
    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PluginDispatcher instance;
    private ArrayList<StatReporter> handlers = new ArrayList<>();

    public static PluginDispatcher getInstance() {
        if (instance == null) {
            synchronized (PluginDispatcher.class) {
                if (instance == null) {
                    instance = new PluginDispatcher();
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    /**
     * The order matters: dispatchQuery asks the RateLimiter first, so a positive result from it
     * wins over anything the DailyAdFilter would return.
     */
    public PluginDispatcher() {
        handlers.add(new RateLimiter());
        handlers.add(new DailyAdFilter());
    }

    /**
     * The two thresholds go only to the RateLimiter, and age plus the package list go only to the
     * DailyAdFilter; a handler of any other type would receive nothing.
     */
    public void dispatchEvent(int analogThreshold, int requestAdThreshold, int age, List<String> pkgs) {
        for (StatReporter handler : handlers) {
            if (handler instanceof RateLimiter) {
                ((RateLimiter) handler).configure(analogThreshold, requestAdThreshold);
            } else if (handler instanceof DailyAdFilter) {
                ((DailyAdFilter) handler).updateConfig(age, pkgs);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /*
     * Returns the first positive result of the handlers, or 0 if none has one.
     * */
    public int dispatchQuery(String adKey, String adType, String adSource, boolean isGoldProductUser, boolean isCacheAd) {
        for (StatReporter handler : handlers) {
            // A zero or negative result falls through to the next handler; if the RateLimiter
            // returns 0 and the DailyAdFilter returns 3, the call yields 3.
            int result = handler.reportResult(adKey, adType, adSource, isGoldProductUser, isCacheAd);
            if (result > 0) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return result;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    public void logEvent(String message, String shallowName) {
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Unlike dispatchQuery, every handler sees each failure, and no return value stops the loop.
     */
    public void dispatchRecord(String adSource, String adKey, String adType, int dropCode, String stage) {
        for (StatReporter handler : handlers) {
            handler.reportLoadFailure(adSource, adKey, adType, dropCode, stage);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Each handler gets the same three strings in list order.
     */
    public void dispatchMessage(String message, String to, String nature) {
        for (StatReporter handler : handlers) {
            handler.reportError(message, to, nature);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
