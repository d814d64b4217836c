package com.xm.ark.adcore.ad.loader;

/**
 * 缓存广告与当前广告比较时的规则
 */
final class CacheCompareUtil {

    private CacheCompareUtil() {
    }

    /**
     * 不支持计算 ecpm 的广告源无法与缓存比价，直接让缓存胜出
     */
    static boolean isExemptFromEcpmCompare(AdLoader loader) {
        return !loader.isSupportCalculateECPM();
    }
}
