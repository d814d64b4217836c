package unnamed;

import com.obraren.tool.utils.MmkvStore;

import java.util.Calendar;

/**
 * The call flash's pattern (times, lit time, dark time, as seekbar steps) per flash key, kept in MMKV,
 * and the quiet hours in which a flash is held back.
 */
public final class FlashSchedule {

    /** The incoming-call flash. */
    public static final int CALL = 0;

    private static final String KEY_CALL = "call";
    private static final int DEFAULT_TIMES = 10;
    private static final int DEFAULT_DURATION = 2;
    private static final int DEFAULT_INTERVAL = 2;
    /** Quiet hours: from 22:00 to 08:00. */
    private static final int QUIET_FROM_HOUR = 22;
    private static final int QUIET_TO_HOUR = 8;

    private FlashSchedule() {
    }

    /** Writes the default pattern for the call flash where none has been saved yet. */
    public static void loadConfig() {
        if (MmkvStore.getInt(timesKey(KEY_CALL), -1) < 0) {
            setFlashTimes(KEY_CALL, DEFAULT_TIMES);
        }
        if (MmkvStore.getInt(durationKey(KEY_CALL), -1) < 0) {
            setFlashDuration(KEY_CALL, DEFAULT_DURATION);
        }
        if (MmkvStore.getInt(intervalKey(KEY_CALL), -1) < 0) {
            setFlashInterval(KEY_CALL, DEFAULT_INTERVAL);
        }
    }

    public static int getFlashTimes(String key) {
        return MmkvStore.getInt(timesKey(key), DEFAULT_TIMES);
    }

    public static void setFlashTimes(String key, int times) {
        MmkvStore.putInt(timesKey(key), times);
    }

    public static int getFlashDuration(String key) {
        return MmkvStore.getInt(durationKey(key), DEFAULT_DURATION);
    }

    public static void setFlashDuration(String key, int duration) {
        MmkvStore.putInt(durationKey(key), duration);
    }

    public static int getFlashInterval(String key) {
        return MmkvStore.getInt(intervalKey(key), DEFAULT_INTERVAL);
    }

    public static void setFlashInterval(String key, int interval) {
        MmkvStore.putInt(intervalKey(key), interval);
    }

    /** Whether now is within the quiet hours. */
    public static boolean isInFlashWindow() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= QUIET_FROM_HOUR || hour < QUIET_TO_HOUR;
    }

    private static String timesKey(String key) {
        return "flash_times_" + key;
    }

    private static String durationKey(String key) {
        return "flash_duration_" + key;
    }

    private static String intervalKey(String key) {
        return "flash_interval_" + key;
    }
}
