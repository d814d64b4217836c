/*
 * Keeps daily and running impression counts for ads, stored through AdCache so that they outlive
 * the process. One singleton holds three lazily loaded records: counts per position type (today,
 * today without one excluded source type, and an all-time total), counts per source type for
 * today, and counts per tag for today. Each getter loads its record on first use and replaces the
 * daily maps when the stored creation time falls on another day, so both reads and writes trigger
 * the rollover. recordImpression and recordTag increment and save the counts, and the query
 * methods return 0 for anything never counted.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.concurrent.ConcurrentHashMap;

public class AdImpressionCounter {
    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final AdImpressionCounter INSTANCE = new AdImpressionCounter();
    }

    public static AdImpressionCounter getInstance() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Loaded from AdCache on first use; its creationTime marks the day that the daily maps belong
     * to.
     */
    private AdCache.TypeShowCount positionStatsHolder = null;

    private AdCache.TypeShowCount getPositionStats() {

        if (positionStatsHolder == null) {
            positionStatsHolder = AdCache.loadTypeShowCount();
        }

        // Example: a creationTime of 23:50 yesterday and a current time of 00:05 fall on different
        // days, so both daily maps start empty and creationTime becomes now. The total map is
        // kept, and the reset is written back only by the next save.
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), positionStatsHolder.creationTime)) {
            positionStatsHolder.creationTime = System.currentTimeMillis();
            positionStatsHolder.todayTypeShowCount = new ConcurrentHashMap<>();
            positionStatsHolder.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return positionStatsHolder;
    }

    private AdCache.SourceShowCount positionDayStats;

    /**
     * Follows the same load-then-rollover pattern as getPositionStats, for counts per source type;
     * this record has only a daily map.
     */
    private AdCache.SourceShowCount getSourceStats() {

        if (positionDayStats == null) {
            positionDayStats = AdCache.loadSourceShowCount();
        }

        if (!TimeCompat.isSameDay(System.currentTimeMillis(), positionDayStats.creationTime)) {
            positionDayStats.creationTime = System.currentTimeMillis();
            positionDayStats.todaySourcesShowCount = new ConcurrentHashMap<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return positionDayStats;
    }

    private AdCache.PositionShowCount tagDayStats = null;

    /**
     * Unlike the other two getters, this one also replaces a null map, so callers always get a
     * usable map.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getTagStats() {

        if (tagDayStats == null) {
            tagDayStats = AdCache.loadPositionShowCount();
        }

        if (!TimeCompat.isSameDay(System.currentTimeMillis(), tagDayStats.creationTime)) {
            tagDayStats.creationTime = System.currentTimeMillis();
            tagDayStats.adPositionCurrentShowCount = new ConcurrentHashMap<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        if (tagDayStats.adPositionCurrentShowCount == null) {
            tagDayStats.adPositionCurrentShowCount = new ConcurrentHashMap<>();
        }

        for (int i = 0; i < 10; i++) {
        }
        return tagDayStats.adPositionCurrentShowCount;
    }

    private AdImpressionCounter() {

    }

    /**
     * Counts one impression of the loader's position type in up to three maps and saves them in
     * the background. When the loader has a source, it then counts that source type and saves the
     * result on the calling thread. The loaded record's maps must be non-null.
     */
    public void recordImpression(AdLoader loader) {

        int typeKey = loader.getPositionType();

        AdCache.TypeShowCount typeShowCount = getPositionStats();

        ConcurrentHashMap<Integer, Integer> todayCount2 = typeShowCount.todayTypeShowCount;
        ConcurrentHashMap<Integer, Integer> filteredShowCount = typeShowCount.todayTypeShowCountExcludeBingomobi;

        // Starts at 1 for a type not yet counted today; an existing count of 4 becomes 5.
        int positionCount = 1;
        if (!todayCount2.isEmpty()) {
            if (todayCount2.containsKey(typeKey)) {
                Integer integer = todayCount2.get(typeKey);
                if (integer != null) {
                    positionCount = integer + 1;
                }
            }
        }
        todayCount2.put(typeKey, positionCount);

        // Skipped only when the loader's source type equals the one fixed excluded type; a loader
        // with no source is always counted here.
        if (loader.getSource() == null || !StringDecryptor.decrypt("").equals(loader.getSource().getSourceType())) {
            int filteredCount = 1;
            if (!filteredShowCount.isEmpty()) {
                if (filteredShowCount.containsKey(typeKey)) {
                    Integer integer = filteredShowCount.get(typeKey);
                    if (integer != null) {
                        filteredCount = integer + 1;
                    }
                }
            }
            filteredShowCount.put(typeKey, filteredCount);
        }

        // 总计位置表格更新
        ConcurrentHashMap<Integer, Integer> totalShowCount = typeShowCount.totalTypeShowCount;
        // Unlike the two daily maps, this total is never reset by the day rollover.
        int positionKeyCount = 1;
        if (!totalShowCount.isEmpty()) {
            if (totalShowCount.containsKey(typeKey)) {
                Integer integer = totalShowCount.get(typeKey);
                if (integer != null) {
                    positionKeyCount = integer + 1;
                }
            }
        }
        totalShowCount.put(typeKey, positionKeyCount);

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        // Saved off the calling thread; the record saved is the same object that later increments
        // keep changing.
        CommonCachedExecutors.runInThread(() -> AdCache.saveTypeShowCount(typeShowCount));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        AdSource adSource = loader.getSource();
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            AdCache.SourceShowCount sourceShowCount = getSourceStats();

            // Each impression bumps two entries, the loader's source type and one fixed key shared
            // by all source types, so the fixed key grows by one per impression. For example, two
            // impressions from different sources give 1, 1 and 2.
            ConcurrentHashMap<String, Integer> todayShowCount = sourceShowCount.todaySourcesShowCount;
            if (!todayShowCount.isEmpty()) {
                int osCount3 = 1;
                if (todayShowCount.containsKey(sourceType)) {
                    Integer integer = todayShowCount.get(sourceType);
                    if (integer != null) {
                        osCount3 = integer + 1;
                    }
                }
                int totalCount = 1;
                if (todayShowCount.containsKey(StringDecryptor.decrypt(""))) {
                    Integer integer = todayShowCount.get(StringDecryptor.decrypt(""));
                    if (integer != null) {
                        totalCount = integer + 1;
                    }
                }
                todayShowCount.put(StringDecryptor.decrypt(""), totalCount);
                todayShowCount.put(sourceType, osCount3);
            } else {
                int osCount = 1;
                int totalCount = 1;
                todayShowCount.put(StringDecryptor.decrypt(""), totalCount);
                todayShowCount.put(sourceType, osCount);
            }

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Unlike the type counts above, this record is written synchronously.
            AdCache.saveSourceShowCount(sourceShowCount);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void recordTag(String tag) {
        // A null tag is ignored, and nothing is saved.
        if (tag == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        ConcurrentHashMap<String, Integer> tagStats = getTagStats();
        int count = 1;
        if (!tagStats.isEmpty() && tagStats.containsKey(tag)) {
            Integer integer = tagStats.get(tag);
            if (integer != null) {
                count = integer + 1;
            }
        }

        tagStats.put(tag, count);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        // The lambda reads the tagDayStats field when it runs and saves the whole record,
        // including its creationTime.
        CommonCachedExecutors.runInThread(() -> AdCache.savePositionShowCount(tagDayStats));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns today's count for a position type, or 0 if it has none; the call also applies the
     * day rollover.
     */
    public int getPositionCount(int typeKey) {
        AdCache.TypeShowCount currentCount = getPositionStats();
        ConcurrentHashMap<Integer, Integer> todayCount = currentCount.todayTypeShowCount;
        if (!todayCount.isEmpty() && todayCount.containsKey(typeKey)) {
            Integer integer = todayCount.get(typeKey);
            if (integer != null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return integer;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }


    /**
     * Returns the running total across days for a position type, or 0 if it was never counted.
     */
    public int getPositionTotal(int typeKey) {
        AdCache.TypeShowCount currentCount = getPositionStats();
        ConcurrentHashMap<Integer, Integer> todayCount = currentCount.totalTypeShowCount;
        if (!todayCount.isEmpty() && todayCount.containsKey(typeKey)) {
            Integer integer = todayCount.get(typeKey);
            if (integer != null) {
                for (int i = 0; i < 10; i++) {
                }
                return integer;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    /**
     * Returns today's count for a tag, or 0 if the tag is absent.
     */
    public int getTagCount(String tag) {
        ConcurrentHashMap<String, Integer> tagCount = getTagStats();
        if (!tagCount.isEmpty() && tagCount.containsKey(tag)) {
            Integer integer = tagCount.get(tag);
            if (integer != null) {
                for (int i = 0; i < 10; i++) {
                }
                return integer;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }
}
