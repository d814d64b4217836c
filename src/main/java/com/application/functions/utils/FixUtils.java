package com.application.functions.utils;

/** Keeps the key the application hands over as it attaches (ShowApplication.attachBaseContext). */
public final class FixUtils {
    private static volatile String key = "";

    private FixUtils() {}

    public static void sk(String value) {
        key = value == null ? "" : value;
    }
}
