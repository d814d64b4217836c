/*
 * Sends app log messages at error, info, debug and warn levels to android.util.Log under the image
 * loader's tag. It formats printf-style arguments and appends stack traces. Debug output is
 * dropped unless setEnabled(true) has been called.
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class AppLog {

    /**
     * Volatile, so a value set by setEnabled on one thread is seen by logDebug on other threads.
     * It starts false.
     */
    private static volatile boolean enabled = false;

    /**
     * msg is used as a format string only when args are given, so a message containing % with no
     * args is logged as written. When a throwable is given and msg is null, the throwable's own
     * message is used, and the stack trace follows on a new line.
     */
    private static void printLog(final int type, final Throwable t, String msg, final Object... args) {

        // Append formatted args
        if (args.length > 0) {
            msg = String.format(msg, args);
        }

        // Append error stack trace if any
        if (null != t) {
            if (msg == null) {
                msg = t.getMessage();
            }
            msg = String.format("%1$s\n%2$s", msg, Log.getStackTraceString(t));
        }
        // Forward to the standard logger
        Log.println(type, ImageLoader.TAG, msg);
    }

    public static void logError(Throwable t) {
        printLog(Log.ERROR, t, null);
    }

    public static void logInfo(String msg, final Object... args) {
        printLog(Log.INFO, null, msg, args);
    }

    public static void logError(String msg, final Object... args) {
        printLog(Log.ERROR, null, msg, args);
    }

    public static void logDebug(String msg, final Object... args) {
        if (enabled) {
            printLog(Log.DEBUG, null, msg, args);
        }
    }

    public static void logWarn(String msg, final Object... args) {
        printLog(Log.WARN, null, msg, args);
    }

    public static void setEnabled(boolean enabled) {
        AppLog.enabled = enabled;
    }
}
