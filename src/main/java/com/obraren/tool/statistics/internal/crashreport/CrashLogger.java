/*
 * Gates logging by a numeric level. Each entry point has a fixed level (3 debug, 4 info, 6 error
 * and exception) and asks the shared LogLevelGate whether that level is enabled. If it is,
 * buildMessage assembles text prefixed with the caller's class and calling method. The gate is
 * built once in the static initializer, so its threshold is fixed for as long as the class is
 * loaded.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

public final class CrashLogger {
    public static final int LEVEL_NONE = 0;
    /**
     * Shared threshold checker, created in the static block before any log method can run.
     */
    private static LogLevelGate levelGate;

    static {
        StringDecryptor.decrypt("");
        levelGate = new LogLevelGate();
    }

    public static final void logInfo(String text, String detail, Object caller) {
        // Level 4 passes only when the gate's threshold is 4 or lower; for example, a threshold of
        // 7 blocks it.
        if (levelGate.isLevelEnabled(4)) {
            buildMessage(text, caller);
        }

        long threshold = 67108864L;

        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static final void logError(String text, String detail, Object caller) {
        if (levelGate.isLevelEnabled(6)) {
            buildMessage(text, caller);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Uses level 6 like logError but passes no caller, so the message gets no class or method
     * prefix.
     */
    public static final void logException(String text, String detail, Throwable error) {
        if (levelGate.isLevelEnabled(6)) {
            buildMessage(text, null);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static final void logDebug(String text, String detail) {
        if (levelGate.isLevelEnabled(3)) {
            buildMessage(text, null);
        }

        for (int i = 0; i < 10; ++i) {
        }
    }

    // Prefixes the text with the caller's class and the calling method's name
    private static final String buildMessage(String text, Object caller) {
        StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));

        // Any exception here, such as a stack shorter than three frames, is swallowed. The builder
        // then keeps only what was appended before the failure, possibly without the text.
        try {
            if (caller != null) {
                // In this fresh stack trace, index 0 is buildMessage and index 1 is the log
                // method, so index 2 names the method that called logInfo or logError.
                builder.append(caller.getClass().getName()).append(StringDecryptor.decrypt("")).append(new Exception().getStackTrace()[2].getMethodName()).append(StringDecryptor.decrypt(""));
            }

            builder.append(text);
        } catch (Exception ignored) {
        }

        long threshold = 67108864L;

        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return builder.toString();
    }
}
