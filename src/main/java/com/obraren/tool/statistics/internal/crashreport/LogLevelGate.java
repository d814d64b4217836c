/*
 * Holds a numeric log threshold and answers whether a given level reaches it. The constructor
 * compares one string from StringDecryptor against six others and sets the threshold from 7 down
 * to 2 at the first match. With no match the threshold stays 100, which none of CrashLogger's
 * levels (3, 4, 6) reach.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

class LogLevelGate {
    private int level = 100;

    LogLevelGate() {
        synchronized (this) {
            String tail = StringDecryptor.decrypt("");
            if (tail.equals(StringDecryptor.decrypt(""))) {
                level = 7;
            } else if (tail.equals(StringDecryptor.decrypt(""))) {
                level = 6;
            } else if (tail.equals(StringDecryptor.decrypt(""))) {
                level = 5;
            } else if (tail.equals(StringDecryptor.decrypt(""))) {
                level = 4;
            } else if (tail.equals(StringDecryptor.decrypt(""))) {
                level = 3;
            } else if (tail.equals(StringDecryptor.decrypt(""))) {
                level = 2;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    final boolean isLevelEnabled(int n) {
        // Higher numbers pass more easily: with threshold 6, levels 6 and 7 pass while 4 does not.
        boolean result = n >= this.level;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
