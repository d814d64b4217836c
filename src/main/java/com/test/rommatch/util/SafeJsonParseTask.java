/*
 * Runs a JsonParseTask with the same callback, json and type, and catches any Exception from
 * parsing, the cast or the callback itself, printing its stack trace instead of letting it reach
 * the executing thread.
 */
package com.test.rommatch.util;

import unnamed.Consumer2;

public final class SafeJsonParseTask implements Runnable {
    public final Consumer2 callback;
    public final String json;
    public final Class type;

    @Override
    public final void run() {
        try {
            new JsonParseTask(this.callback, this.json, this.type).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SafeJsonParseTask(Consumer2 consumer, String str, Class cls) {
        this.callback = consumer;
        this.json = str;
        this.type = cls;
    }
}
