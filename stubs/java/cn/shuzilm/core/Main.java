// Stand-in for the Shuzilm (Shumeng) device-id SDK cn.shuzilm, which no registry serves:
// it reads no device id: every query answers "" (no id), on the main thread.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Main() {}

    public static void init(Context context, String appKey) {}

    public static synchronized void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    /** The device's OAID-like id: none. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }

    /** The device's query id: none. */
    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        if (listener != null) MAIN.post(() -> listener.handler(""));
    }
}
