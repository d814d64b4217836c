package com.xm.ark.statistics.support;

/**
 * 埋点页面
 */
public interface ScenePage {
}
