/*
 * Singleton Runnable that, when run, reports one paired event through EventReporter whose key ends
 * in "false".
 */
package unnamed;

import com.app.io.utils.DailyReporter;
import com.app.io.utils.EventReporter;
import com.quavafen.callshow.StringDecryptor;

public final class DebugFlagTask implements Runnable {

    /**
     * Created in the static block; the private constructor keeps this the only instance.
     */
    public static final DebugFlagTask INSTANCE;

    private DebugFlagTask() {
    }

    @Override
    public final void run() {
        int defaultValue = DailyReporter.defaultValue;
        EventReporter.reportPairEvent(StringDecryptor.decrypt("") + "false", StringDecryptor.decrypt(""));
    }

    static {
        DebugFlagTask debugFlagTask = new DebugFlagTask();
        INSTANCE = debugFlagTask;
    }
}
