/*
 * Wraps an AdLoader so that sorted collections order loaders by bid, highest getEcpmByProperty
 * first. The wrapped loader is fixed at construction, and toString reports its priority, weight,
 * position id, source type and ecpm for logging.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class CachedAdLoader implements Comparable {

    public final AdLoader loader;

    public CachedAdLoader(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * 用于排序使用
     * 比较出价高低
     *
     * @param o
     * @return 1：当前元素在集合的后面；-1：当前元素在集合的前面
     */
    @Override
    public int compareTo(Object o) {
        // Comparing against anything other than a CachedAdLoader throws ClassCastException here.
        CachedAdLoader target = (CachedAdLoader) o;
        AdLoader targetLoader = target.loader;
        AdLoader sourceLoader = this.loader;

        // A higher ecpm gives -1, so it sorts first: ecpm 5.0 against 3.0 returns -1, and 3.0
        // against 5.0 returns 1.
        if (sourceLoader.getEcpmByProperty() > targetLoader.getEcpmByProperty()) {
            return -1;
        } else if (sourceLoader.getEcpmByProperty() < targetLoader.getEcpmByProperty()) {
            return 1;
        } else {
            // The same loader instance compares as 0; distinct loaders with equal bids fall
            // through to the identity hash comparison, so a sorted set can hold both.
            if (sourceLoader == targetLoader) {
                return 0;
            }
            // 出价相同时，按对象标识排序，保证比较结果一致
            String errorLog = StringDecryptor.decrypt("");
            return Integer.compare(System.identityHashCode(sourceLoader), System.identityHashCode(targetLoader));
        }
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + loader.getPriorityS() +
                StringDecryptor.decrypt("") + loader.getWeightL() +
                StringDecryptor.decrypt("") + loader.getPositionId() +
                StringDecryptor.decrypt("") + loader.getSource().getSourceType() +
                StringDecryptor.decrypt("") + loader.getEcpm() +
                '}';
    }
}
