/*
 * Singleton Runnable that triggers DailyReporter's daily report when run; the private constructor
 * makes the instance field the only way to obtain it.
 */
package unnamed;

import com.app.io.utils.DailyReporter;

public final class UtilsRunner implements Runnable {

    public static final UtilsRunner instance = new UtilsRunner();

    @Override
    public final void run() {
        int MessageID = DailyReporter.defaultValue;
        DailyReporter.reportDay();
    }

    private UtilsRunner() {
    }

}
