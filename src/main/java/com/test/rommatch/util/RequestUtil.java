package com.test.rommatch.util;

/** The log tag of the permission-config requests. */
final class RequestUtil {
    static final String TAG = "RequestUtil";

    private RequestUtil() {}
}
