package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A named preferences file that keeps a log level and, once scheduled, flushes on a timer (recording when it last did)
 * and tells its listener.
 */
public class PrefsStore {
    static final String KEY_LEVEL = "level";
    static final String KEY_LAST_FLUSH = "last_flush";

    private final SharedPreferences prefs;
    private Timer timer;

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setLevel(int level) {
        prefs.edit().putInt(KEY_LEVEL, level).apply();
    }

    public synchronized void schedule(int level, long delayMillis, long periodMillis, boolean repeat,
                                      final FlushListener listener) {
        setLevel(level);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("prefs-store-flush", true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                prefs.edit().putLong(KEY_LAST_FLUSH, System.currentTimeMillis()).commit();
                if (listener != null) {
                    listener.onFlush();
                }
            }
        };
        if (repeat) {
            timer.schedule(task, delayMillis, periodMillis);
        } else {
            timer.schedule(task, delayMillis);
        }
    }

    /** Hears of each flush. */
    public interface FlushListener {
        default void onFlush() {
        }
    }
}
