/*
 * Writes log lines to a local file through LogUtils, but only when the launcher's scene parameters
 * allow file logging. It also sets up a periodic flush on a preferences-backed store.
 * startPeriodicFlush must run before anything else uses fileLogger, because only that method
 * creates it. Each start writes a timestamp line taken from formatNow.
 */
package unnamed;

import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 广告日志管理器
 * 功能：广告系统的日志记录和管理
 * 核心机制：文件日志+定时任务
 */
public class AdLogger {
    // 日志文件名
    private static final String LOG_FILE_NAME = com.quavafen.callshow.StringDecryptor.decrypt("");
    // 文件日志存储器
    private static PrefsStore fileLogger;

    /**
     * 写入日志（私有方法）
     * 功能：允许时将日志内容写入文件
     * @param log 日志内容
     */
    private static void writeLog(String log) {
        if (AdSdkLauncher.isDebugMode()) {
            String sb = com.quavafen.callshow.StringDecryptor.decrypt("") +
                    log;
        }
        // 检查是否允许写入日志文件
        boolean canWriteLogFile = AdSdkLauncher.getSceneAdParams() != null &&
                AdSdkLauncher.getSceneAdParams().isCanWriteLogFile();
        // Both the params object and its flag are checked, so a missing scene config means nothing
        // is written.
        if (canWriteLogFile) {
            LogUtils.saveLocal(LOG_FILE_NAME).writeContent(log);
        }
    }

    /**
     * 启动定期任务
     * 功能：初始化或更新文件日志存储器，记录启动时间并安排定时任务
     */
    public static void startPeriodicFlush() {
        if (fileLogger == null) {
            // 初始化文件日志存储器
            fileLogger = PrefsManager.getInstance(AdSdkLauncher.getAppContext()).getPrefs(com.quavafen.callshow.StringDecryptor.decrypt(""));
        } else {
            // The level is set to 4 only on repeat calls; the first call keeps whatever level
            // getPrefs returns.
            fileLogger.setLevel(4);
        }
        // 记录启动时间
        writeLog(formatNow() + com.quavafen.callshow.StringDecryptor.decrypt(""));
        // 启动定时任务
        fileLogger.schedule(
                4,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.MINUTES.toMillis(25),
                true,
                new PrefsStore.FlushListener() {  // 刷新监听器
                }
        );
    }

    /**
     * 格式化当前时间
     * 功能：将当前时间格式化为预定义格式
     * @return 格式化后的时间字符串
     */
    public static String formatNow() {
        Date currentTime = new Date();
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared across
        // threads; that class is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(com.quavafen.callshow.StringDecryptor.decrypt(""));
        return formatter.format(currentTime);
    }

    /**
     * 记录日志
     * 功能：包内的日志记录接口
     * @param log 日志内容
     */
    static void log(String log) {
        writeLog(log);
    }
}
