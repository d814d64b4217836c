/*
 * Records the current time in SharedPreferences and later reports whether that record was made on
 * the same day of the month as now. Both methods look up the application context from
 * AdSdkLauncher. When that context is null, saving does nothing and the check returns false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;

import java.util.Calendar;

public class DailyTimestampUtil {
    private static final String prefsName = StringDecryptor.decrypt("");
    private static final String timestampKey = StringDecryptor.decrypt("");

    /**
     * apply() writes asynchronously, so an immediate isSavedToday in the same process still reads
     * the new value from the in-memory preferences.
     */
    public static void saveTimestamp() {
        Application context = AdSdkLauncher.getAppContext();
        if (context != null) {
            long currentTimestamp = Calendar.getInstance().getTimeInMillis();

            AdSdkLauncher.getAppContext()
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(timestampKey, currentTimestamp)
                    .apply();
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static boolean isSavedToday() {
        Application context = AdSdkLauncher.getAppContext();
        if (context != null) {
            long currentTimestamp = AdSdkLauncher.getAppContext()
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .getLong(timestampKey, 0);
            // 0 is the default for a missing key, meaning no timestamp was ever saved.
            if (currentTimestamp == 0) {
                if (System.currentTimeMillis() < 67108864L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
            // 将存储的时间戳转换为Calendar对象
            Calendar calendar = Calendar.getInstance();
            // Calendar uses the device's default time zone, so the day boundary follows local
            // time.
            calendar.setTimeInMillis(currentTimestamp);

            // 获取当前时间的Calendar对象
            Calendar now = Calendar.getInstance();

            // 比较两个时间是否为月中的同一天
            boolean flag = now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return flag;
        }

        for (int i = 0; i < 10; i++) {}
        // Reached only when there is no application context.
        return false;
    }


}
