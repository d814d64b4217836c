/*
 * Maps a loader's source type and numeric ad type to an AdSourceType through a two-level table
 * built once in the static initializer. Each block creates a fresh inner map of ad type to
 * AdSourceType and registers it under a key returned by StringDecryptor before filling it.
 * resolveSourceType picks the inner table by the source's getSourceType() and the entry by the
 * loader's getAdType(). It returns OTHER whenever a step finds nothing, so it never returns null.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.ReadyAdSource;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeResolver {

    // source type -> (ad type -> AdSourceType)
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // The outer HashMap holds one table per key; if the decryptor returns the same key for two
        // blocks, the later put replaces the earlier table.
        Map<Integer, AdSourceType> adTypes = new HashMap<>();
        // Registering before filling works because the outer map holds a reference to adTypes, not
        // a copy, so the puts below are seen by lookups.
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        // Several ad types may share one result: here 3, 5 and 7 all give FEED, while a type
        // absent from this table, such as 4, falls through to OTHER in resolveSourceType.
        adTypes.put(3, AdSourceType.FEED);
        adTypes.put(5, AdSourceType.FEED);
        adTypes.put(6, AdSourceType.REWARD_VIDEO);
        adTypes.put(7, AdSourceType.FEED);
        adTypes.put(8, AdSourceType.SPLASH);
        adTypes.put(9, AdSourceType.INTERACTION);
        adTypes.put(10, AdSourceType.BANNER);
        adTypes.put(11, AdSourceType.INTERACTION);
        adTypes.put(12, AdSourceType.FULL_VIDEO);

        // Reassigning adTypes starts a new table; the one already put stays reachable through
        // sourceTypeMap.
        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        // In this table 1, 6, 12 and 15 give INTERACTION and 20, 21 and 23 give BANNER; gaps such
        // as 3 give OTHER.
        adTypes.put(1, AdSourceType.INTERACTION);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(4, AdSourceType.FEED);
        adTypes.put(5, AdSourceType.FULL_VIDEO);
        adTypes.put(6, AdSourceType.INTERACTION);
        adTypes.put(7, AdSourceType.SPLASH);
        adTypes.put(8, AdSourceType.FEED);
        adTypes.put(12, AdSourceType.INTERACTION);
        adTypes.put(15, AdSourceType.INTERACTION);
        adTypes.put(16, AdSourceType.FEED);
        adTypes.put(17, AdSourceType.FEED);
        adTypes.put(20, AdSourceType.BANNER);
        adTypes.put(21, AdSourceType.BANNER);
        adTypes.put(23, AdSourceType.BANNER);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        // Insertion order does not matter: 9 is put between 3 and 4 but is found by key like any
        // other entry.
        adTypes.put(2, AdSourceType.SPLASH);
        adTypes.put(3, AdSourceType.FEED);
        adTypes.put(9, AdSourceType.FEED);
        adTypes.put(4, AdSourceType.FEED);
        adTypes.put(5, AdSourceType.FEED);
        adTypes.put(6, AdSourceType.REWARD_VIDEO);
        adTypes.put(7, AdSourceType.BANNER);
        adTypes.put(8, AdSourceType.INTERACTION);
        adTypes.put(10, AdSourceType.INTERACTION);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        adTypes.put(2, AdSourceType.FEED);
        adTypes.put(3, AdSourceType.INTERACTION);
        adTypes.put(4, AdSourceType.BANNER);
        adTypes.put(5, AdSourceType.FULL_VIDEO);
        adTypes.put(6, AdSourceType.SPLASH);
        adTypes.put(7, AdSourceType.INTERACTION);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        // A one-entry table: only ad type 1 resolves, to FEED, and every other ad type under this
        // key gives OTHER.
        adTypes.put(1, AdSourceType.FEED);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);
        adTypes.put(2, AdSourceType.FEED);
        adTypes.put(3, AdSourceType.INTERACTION);
        adTypes.put(4, AdSourceType.REWARD_VIDEO);
        adTypes.put(5, AdSourceType.FULL_VIDEO);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.BANNER);
        adTypes.put(2, AdSourceType.FEED);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        // An explicit OTHER entry resolves the same as a missing one, since resolveSourceType
        // returns OTHER for both.
        adTypes.put(2, AdSourceType.OTHER);
        adTypes.put(3, AdSourceType.FEED);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        adTypes.put(2, AdSourceType.OTHER);
        adTypes.put(3, AdSourceType.FEED);
        adTypes.put(4, AdSourceType.INTERACTION);
        adTypes.put(5, AdSourceType.OTHER);
        adTypes.put(6, AdSourceType.REWARD_VIDEO);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.FEED);
        adTypes.put(2, AdSourceType.INTERACTION);
        adTypes.put(3, AdSourceType.FEED);
        adTypes.put(4, AdSourceType.SPLASH);
        adTypes.put(5, AdSourceType.REWARD_VIDEO);
        adTypes.put(6, AdSourceType.FULL_VIDEO);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        // Two ad types may map to the same kind: 1 and 4 both give REWARD_VIDEO, and 2 and 5 both
        // give FEED.
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        adTypes.put(2, AdSourceType.FEED);
        adTypes.put(3, AdSourceType.INTERACTION);
        adTypes.put(4, AdSourceType.REWARD_VIDEO);
        adTypes.put(5, AdSourceType.FEED);
        adTypes.put(7, AdSourceType.BANNER);
        // 6 is put after 7; key order in a HashMap has no effect on lookups.
        adTypes.put(6, AdSourceType.SPLASH);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        adTypes.put(2, AdSourceType.FULL_VIDEO);
        adTypes.put(3, AdSourceType.FEED);
        adTypes.put(4, AdSourceType.FEED);
        adTypes.put(5, AdSourceType.FEED);
        adTypes.put(6, AdSourceType.OTHER);
        adTypes.put(7, AdSourceType.SPLASH);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        adTypes.put(2, AdSourceType.INTERACTION);
        adTypes.put(3, AdSourceType.FEED);
        adTypes.put(4, AdSourceType.INTERACTION);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.BANNER);
        adTypes.put(2, AdSourceType.SPLASH);
        adTypes.put(3, AdSourceType.INTERACTION);
        adTypes.put(4, AdSourceType.FEED);
        adTypes.put(5, AdSourceType.REWARD_VIDEO);
        adTypes.put(6, AdSourceType.FULL_VIDEO);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(4, AdSourceType.INTERACTION);
        adTypes.put(3, AdSourceType.FEED);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(3, AdSourceType.FULL_VIDEO);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.FEED);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(3, AdSourceType.INTERACTION);
        adTypes.put(4, AdSourceType.SPLASH);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(3, AdSourceType.FULL_VIDEO);
        adTypes.put(4, AdSourceType.INTERACTION);
        adTypes.put(5, AdSourceType.BANNER);
        adTypes.put(6, AdSourceType.FEED);
        adTypes.put(7, AdSourceType.INTERACTION);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.REWARD_VIDEO);
        // Keys need not be consecutive: this table has only 1, 6 and 8, with 6 and 8 both FEED.
        adTypes.put(8, AdSourceType.FEED);
        adTypes.put(6, AdSourceType.FEED);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(4, AdSourceType.INTERACTION);
        adTypes.put(5, AdSourceType.BANNER);
        adTypes.put(8, AdSourceType.FEED);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(1, AdSourceType.SPLASH);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(4, AdSourceType.INTERACTION);
        adTypes.put(8, AdSourceType.FEED);
        adTypes.put(9, AdSourceType.FEED);
        adTypes.put(12, AdSourceType.INTERACTION);

        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
        adTypes.put(2, AdSourceType.REWARD_VIDEO);
        adTypes.put(4, AdSourceType.INTERACTION);
        adTypes.put(1, AdSourceType.SPLASH);

        // This last table is registered but left empty, so every ad type under its key resolves to
        // OTHER.
        adTypes = new HashMap<>();
        sourceTypeMap.put(StringDecryptor.decrypt(""), adTypes);
    }

    /**
     * Example: for a loader whose source type selects the table built first and whose getAdType()
     * is 8, the lookup gives SPLASH; with ad type 4 it gives OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        AdSource source = loader.getSource();
        AdSourceType sourceType = null;
        // A null source or a ReadyAdSource skips the lookup and ends as OTHER.
        if (source != null && !(source instanceof ReadyAdSource)) {
            // A source type with no registered table leaves map null, and the result falls back to
            // OTHER below.
            Map<Integer, AdSourceType> map = sourceTypeMap.get(loader.getSource().getSourceType());
            if (map != null) {
                // A missing ad type returns null here, which the check below turns into OTHER.
                sourceType = map.get(loader.getAdType());
            }
        }
        // This fallback is what keeps the method from returning null.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        for (int i = 0; i < 10; i++) {}
        return sourceType;
    }
}
