package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** One date format of a pattern per thread (SimpleDateFormat is not thread-safe). */
class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    private final Locale locale;
    private final String pattern;

    DateFormatThreadLocal(Locale locale, String pattern) {
        this.locale = locale;
        this.pattern = pattern;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        try {
            return new SimpleDateFormat(pattern, locale);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
