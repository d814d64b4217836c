package com.xm.ark.base.log;

/**
 * Log categories that can be switched on and off in the debug tools.
 */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AD_SOURCE
}
