/*
 * Builds a query string from the map of remaining parameters.
 */
package com.xm.ark.adcore.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 构建查询参数列表
 */
public interface QueryBuilder2 {

    String build(@NonNull Map<String, String> paramsRemain);
}
