package com.xm.ark.base.utils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for SDK sessions and loads.
 */
public final class SceneUtil {
    private static final AtomicInteger RANDOM_ID = new AtomicInteger((int) (System.currentTimeMillis() & 0xFFFF));

    private SceneUtil() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int newRandomIdInt() {
        return RANDOM_ID.incrementAndGet();
    }
}
