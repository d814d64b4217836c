package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 比较缓存广告用的条目：ecpm 高的排前面，相同时按优先级、权重排
 */
public class CachedLoaderEntry implements Comparable<CachedLoaderEntry> {

    public final AdLoader loader;

    public CachedLoaderEntry(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(@NonNull CachedLoaderEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        if (loader.getPriorityS() != other.loader.getPriorityS()) {
            return Integer.compare(loader.getPriorityS(), other.loader.getPriorityS());
        }
        if (loader.getWeightL() != other.loader.getWeightL()) {
            return Integer.compare(loader.getWeightL(), other.loader.getWeightL());
        }
        return Integer.compare(loader.hashCode(), other.loader.hashCode());
    }
}
