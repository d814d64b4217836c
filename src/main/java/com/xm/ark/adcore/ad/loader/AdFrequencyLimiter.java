/*
 * Enforces a cooldown between ad shows per position, using static state shared by the whole
 * process. recordShowTime stamps a position ID with the monotonic elapsedRealtime clock.
 * updateLimits rebuilds a two-level lookup of configured limits, keyed by position type and then
 * source type. isInCooldown combines the two: it asks findLimit for the limit in seconds and
 * compares it with the time since the last stamp. Nothing is persisted, so after the process
 * restarts no position is in cooldown until it is stamped again.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.os.SystemClock;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.Map;

public class AdFrequencyLimiter {

    private static final String LOG_TAG = StringDecryptor.decrypt("");
    /**
     * Values come from elapsedRealtime, which wall-clock changes do not affect but which restarts
     * from zero on reboot.
     */
    private static final Map<String, Long> lastShowTimes = new HashMap<>();
    /**
     * The outer key is the configured position type as a string and the inner key is the limited
     * platform (source type); each inner value holds the limit and whether it also covers bidding
     * loaders.
     */
    private static final Map<String, Map<String, GlobalConfigBean.PlatformLimit>> limitsByPosition =
            new HashMap<>();

    public static void recordShowTime(AdLoader adLoader) {
        final String positionId = adLoader.getPositionId();
        // Overwrites any earlier stamp, so only the most recent show of a position counts toward
        // its cooldown.
        lastShowTimes.put(positionId, SystemClock.elapsedRealtime());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void updateLimits(GlobalConfigBean newConfig) {
        StringDecryptor.decrypt("");
        // Cleared before rebuilding, so position types dropped from the new config lose their
        // limits; a config with null impressionLimits leaves no limits at all.
        limitsByPosition.clear();
        if (newConfig.impressionLimits != null) {
            for (GlobalConfigBean.ImpressionLimit impressionLimit : newConfig.impressionLimits) {
                Map<String, GlobalConfigBean.PlatformLimit> limmitByType = new HashMap<>();
                for (GlobalConfigBean.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                    // A repeated platform within one entry keeps only the last one, and a repeated
                    // position type below replaces the earlier map; each entry's platformLimits is
                    // iterated directly, so it must be non-null.
                    limmitByType.put(platformLimit.limitedPlatform, platformLimit);
                }
                StringDecryptor.decrypt("");
                limitsByPosition.put(impressionLimit.adPositionType, limmitByType);
            }
        }
    }

    public static boolean isInCooldown(AdLoader adLoader) {
        final Long lastShowTime = lastShowTimes.get(adLoader.getPositionId());
        // A position never stamped in this process is not in cooldown, whatever its limit.
        if (lastShowTime == null) {
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
            StringDecryptor.decrypt("");
            adLoader.getPositionId();
            StringDecryptor.decrypt("");
            adLoader.getPositionType();
            StringDecryptor.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        final Integer frequency = findLimit(adLoader, true);
        // The limit is in seconds; with no limit it becomes 0 ms, so the check below holds only
        // when the elapsed time is exactly 0.
        final long frequencyInMilli = frequency == null ? 0 : frequency * 1000L;
        // Example: with a 30 s limit and a last show 20,000 ms ago, 20000 <= 30000, so the
        // position is still cooling; at 30,001 ms it is not. The bound is inclusive.
        final boolean inCooling = SystemClock.elapsedRealtime() - lastShowTime <= frequencyInMilli;
        StringDecryptor.decrypt("");
        adLoader.getSceneAdId();
        StringDecryptor.decrypt("");
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        adLoader.getPositionType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return inCooling;
    }

    public static boolean hasMatchingLimit(AdLoader adLoader) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Runs the same lookup as the cooldown check without the diagnostic steps; true only when
        // position type, source type and bidding mode all match a limit.
        return findLimit(adLoader, false) != null;
    }

    /**
     * Returns null at the first failing step: no limits loaded, no entry for the position type, no
     * entry for the loader's source type, or a bidding or multilevel loader meeting a limit
     * without limitedBidding. needLog only drives diagnostics and never changes the result.
     */
    public static Integer findLimit(AdLoader adLoader, boolean needLog) {
        final boolean isLimitConfigEmpty = limitsByPosition.size() == 0;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (isLimitConfigEmpty) {
            if (needLog) {
                StringDecryptor.decrypt("");
                adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                adLoader.getPositionId();
            }
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        // Keys come from the config as strings, so the int type is converted before lookup; for
        // example, 3 becomes "3".
        final String positionType = String.valueOf(adLoader.getPositionType());
        final String adSourceType = adLoader.getSource().getSourceType();

        // Loaders in bidding or multilevel mode are limited only when the matching platform limit
        // sets limitedBidding.
        final boolean isBiddingSdkAppliedLimit = adLoader.isBiddingMode() || adLoader.isMultilevelMode();

        final Map<String, GlobalConfigBean.PlatformLimit> limitsByType =
                limitsByPosition.get(positionType);
        if (limitsByType == null || limitsByType.size() == 0) {
            if (needLog) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                adLoader.getPositionId();
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }

        final GlobalConfigBean.PlatformLimit platformLimit = limitsByType.get(adSourceType);
        if (platformLimit == null) {
            if (needLog) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                adLoader.getPositionId();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        if (!platformLimit.limitedBidding && isBiddingSdkAppliedLimit) {
            if (needLog) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                adLoader.getPositionId();
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }

        if (needLog) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // This can itself be null, which callers treat the same as having no limit.
        return platformLimit.limitedTime;
    }
}
