/*
 * Comparator over AdCacheEntry objects, ranked relative to a target scene ad id and ad position id
 * fixed at construction. Both arguments must be AdCacheEntry instances, or the casts throw.
 */
package com.xm.ark.adcore.ad.loader.cache;

import java.util.Comparator;

public final class CacheEntryComparator implements Comparator {

    @Override
    public final int compare(final Object first, final Object second) {
        final String sceneAdId = this.sceneAdId;
        final String adPosId = this.adPosId;
        final AdCacheEntry firstEntry = (AdCacheEntry) first;
        final AdCacheEntry secondEntry = (AdCacheEntry) second;
        // equals is called on each entry's scene ad id, so it must be non-null; a null ad position
        // id just counts as no match. A null target never matches.
        boolean firstSameScene = firstEntry.loader.getSceneAdId().equals(sceneAdId);
        boolean secondSameScene = secondEntry.loader.getSceneAdId().equals(sceneAdId);
        boolean firstSamePos = firstEntry.loader.getAdPosId() != null && firstEntry.loader.getAdPosId().equals(adPosId);
        boolean secondSamePos = secondEntry.loader.getAdPosId() != null && secondEntry.loader.getAdPosId().equals(adPosId);
        // 同场景的条目优先，其次是同广告位的条目，条件相同时缓存较早的排在前面
        boolean firstBefore = firstSameScene && secondSameScene
                ? firstEntry.getCacheTime() < secondEntry.getCacheTime()
                : firstSameScene || !secondSameScene && (firstSamePos && secondSamePos
                ? firstEntry.getCacheTime() < secondEntry.getCacheTime()
                : firstSamePos || !secondSamePos && firstEntry.getCacheTime() < secondEntry.getCacheTime());
        // Zero comes only when both entries are in the same group and have identical cache times.
        // Example: two same-scene entries cached at 5000 ms give 0, while a same-scene entry at
        // 5000 ms against an other-scene entry at 4000 ms gives -1.
        if (firstSameScene == secondSameScene && (firstSameScene || firstSamePos == secondSamePos)
                && !(firstEntry.getCacheTime() < secondEntry.getCacheTime())
                && !(secondEntry.getCacheTime() < firstEntry.getCacheTime())) {
            return 0;
        }
        // Distinct loaders with equal group and time compare equal, so a sorted set using this
        // comparator would keep just one of them.
        return firstBefore ? -1 : 1;
    }

    public CacheEntryComparator(final String sceneAdId, final String adPosId) {
        this.sceneAdId = sceneAdId;
        this.adPosId = adPosId;
    }

    public final String sceneAdId;
    public final String adPosId;
}
