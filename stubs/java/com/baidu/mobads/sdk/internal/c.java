// Stand-in for an internal registry of the Baidu ad SDK (not served by any registry); only unnamed/StringHelper.kt calls it.
package com.baidu.mobads.sdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c {
    private static final c INSTANCE = new c();
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    /** The registry. */
    public static c a() {
        return INSTANCE;
    }

    /** The entry registered under key (an empty entry when none is). */
    public Entry a(String key) {
        return new Entry(key == null ? null : entries.get(key));
    }

    public static class Entry {
        private final Object value;

        Entry(Object value) {
            this.value = value;
        }

        /** The entry's value. */
        public Object a() {
            return value;
        }
    }
}
