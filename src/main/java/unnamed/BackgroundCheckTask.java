/*
 * A single shared Runnable; running it reads a DailyReporter field and may print to standard
 * output depending on DeviceCapabilities and the system clock.
 */
package unnamed;

import com.app.io.utils.DailyReporter;

public final class BackgroundCheckTask implements Runnable {
    /**
     * The only instance, since the constructor is private.
     */
    public static final BackgroundCheckTask instance = new BackgroundCheckTask();

    @Override
    public final void run() {
        // Reading the field forces DailyReporter's static initialization
        int value = DailyReporter.defaultValue;
        if (!DeviceCapabilities.isSupported() && 67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private BackgroundCheckTask() {
    }
}
