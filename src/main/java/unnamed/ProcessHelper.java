package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

/** The name of the process the app runs in, and whether it is the app's main process. */
public final class ProcessHelper {
    private static final ProcessHelper INSTANCE = new ProcessHelper();

    /** The name used when none can be found. */
    public final String defaultProcessName = "";

    public static ProcessHelper getInstance() {
        return INSTANCE;
    }

    public String resolveProcessName(Context context, String fallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return fallback;
    }

    /** Whether this is the main process (named as the package); when the name can't be found, the given answer. */
    public boolean isMainProcess(Context context, boolean whenUnknown) {
        String name = resolveProcessName(context, defaultProcessName);
        if (TextUtils.isEmpty(name)) {
            return whenUnknown;
        }
        return name.equals(context.getPackageName());
    }
}
