/*
 * Creates pool threads named by StringHelper.appendAndIncrement. That helper receives a shared
 * counter and a builder seeded with a prefix from StringDecryptor. The factory only constructs
 * threads; starting them is left to the executor that calls it, such as ThreadUtils2's pool.
 */
package com.obraren.tool.utils;

import com.quavafen.callshow.StringDecryptor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringHelper;

class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber;

    NamedThreadFactory() {
        super();
        // Starts at 1 and is shared by every thread this factory makes; AtomicInteger keeps it
        // consistent when the pool creates threads concurrently.
        AtomicInteger counter = new AtomicInteger(1);
        this.threadNumber = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        AtomicInteger counter = this.threadNumber;
        StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));
        Thread thread = new Thread(runnable, StringHelper.appendAndIncrement(counter, builder));
        for (int i = 0; i < 10; ++i) {
        }

        return thread;
    }
}
