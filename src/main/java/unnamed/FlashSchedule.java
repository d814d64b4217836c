package unnamed;

import com.obraren.tool.utils.MmkvStore;

import java.util.Calendar;

/**
 * The call-flash settings of each kind of event (as the settings' seek bars keep them: the number of flashes, the
 * light-on step (n+1)*100 ms and the pause step n*100 ms) and the do-not-disturb hours.
 */
public final class FlashSchedule {
    /** The incoming-call flash. */
    public static final int CALL = 1;
    static final int DEFAULT_TIMES = 3;
    static final int DEFAULT_DURATION = 1;
    static final int DEFAULT_INTERVAL = 2;
    /** Do not disturb from 22:00 to 07:00. */
    static final int QUIET_FROM_HOUR = 22;
    static final int QUIET_TO_HOUR = 7;

    private FlashSchedule() {
    }

    /** Nothing to load ahead: the settings are read as they are asked for. */
    public static void loadConfig() {
    }

    public static int getFlashTimes(String key) {
        return MmkvStore.getInt("flash_times_" + key, DEFAULT_TIMES);
    }

    public static int getFlashDuration(String key) {
        return MmkvStore.getInt("flash_duration_" + key, DEFAULT_DURATION);
    }

    public static int getFlashInterval(String key) {
        return MmkvStore.getInt("flash_interval_" + key, DEFAULT_INTERVAL);
    }

    public static void setFlashTimes(String key, int times) {
        MmkvStore.putInt("flash_times_" + key, times);
    }

    public static void setFlashDuration(String key, int duration) {
        MmkvStore.putInt("flash_duration_" + key, duration);
    }

    public static void setFlashInterval(String key, int interval) {
        MmkvStore.putInt("flash_interval_" + key, interval);
    }

    /** Whether now is within the do-not-disturb hours. */
    public static boolean isInFlashWindow() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= QUIET_FROM_HOUR || hour < QUIET_TO_HOUR;
    }
}
