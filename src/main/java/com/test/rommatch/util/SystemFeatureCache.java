/*
 * Caches the length of the package manager's system feature array in a static field, querying only
 * while the cached value is still 0 and a context is given.
 */
package com.test.rommatch.util;

import android.content.Context;
import android.content.pm.FeatureInfo;

/**
 * 系统特性缓存工具类
 * 
 * 功能说明：
 * 1. 缓存系统可用特性的数量，避免重复查询
 * 2. 获取设备的系统特性信息
 */
public class SystemFeatureCache {
    // 缓存系统特性数量，初始值为0
    private static int cachedFeatureCount = 0;

    /**
     * 获取系统可用特性数量
     * 
     * @param context 上下文对象，用于获取包管理器
     * @return 系统可用特性数量
     */
    public static int getSystemFeatureCount(Context context) {
        // 如果缓存为空且上下文不为null，则查询并缓存特性数量
        if (cachedFeatureCount == 0 && context != null) {
            // 获取系统可用特性数组并缓存其长度
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            // Zero doubles as the not-yet-cached marker, so a device reporting no features is
            // queried again on every call.
            cachedFeatureCount = features.length;
        }
        // 返回缓存的特性数量
        return cachedFeatureCount;
    }
}
