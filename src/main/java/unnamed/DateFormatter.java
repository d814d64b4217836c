/*
 * Formats epoch-millisecond timestamps as text, keeping one SimpleDateFormat per pattern per
 * thread because SimpleDateFormat is not thread-safe. A class-wide lock guards the shared pattern
 * map, while formatting itself runs outside the lock on the calling thread's own instance.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {

    /**
     * Maps each pattern to its per-thread formatter holder. HashMap is not thread-safe, so every
     * lookup and insert happens under the lock on DateFormatter.class.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache;
    public static final String defaultPattern;

    static {
        StringDecryptor.decrypt("");
        defaultPattern = StringDecryptor.decrypt("");
        formatterCache = new HashMap<>();
    }

    public static String formatDate(long date, String pattern) {
        String str = "";
        // A null or empty pattern falls back to defaultPattern.
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        ThreadLocal<SimpleDateFormat> threadLocal = null;
        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat;
        int i;
        synchronized (DateFormatter.class) {
            threadLocal = formatterCache.get(pattern);
            if (threadLocal == null) {
                threadLocal = new DateFormatThreadLocal(locale, pattern);
                // Only a holder that actually yields a formatter is cached, so a pattern that
                // produced none is tried again on the next call.
                if (threadLocal.get() != null) {
                    formatterCache.put(pattern, threadLocal);
                }
            }
            simpleDateFormat = threadLocal.get();
            i = 0;
            for (int j = 0; j < 10; j++) {}
        }
        // With no formatter available, the method returns the empty string without formatting
        // anything.
        if (simpleDateFormat == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
            return str;
        }
        try {
            str = simpleDateFormat.format(date);
        } catch (IllegalArgumentException e) {
            // 格式化失败时返回空字符串
        }
        for (; i < 10; i++) {}
        return str;
    }
}
