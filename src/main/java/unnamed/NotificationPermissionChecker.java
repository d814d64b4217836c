/*
 * Reports whether the app may post notifications. On API 24 and above it asks
 * NotificationManagerCompat. Below that it uses reflection on AppOpsManager: it calls a check
 * method found by name with an op code read from a static field, for the app's uid and package,
 * and treats MODE_ALLOWED as enabled. Any reflection failure returns false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.quavafen.callshow.StringDecryptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionChecker {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Names looked up by reflection: the method must take (int, int, String), and the field must
     * be a static int.
     */
    private static final String OP_CHECK_METHOD = StringDecryptor.decrypt("");
    private static final String OP_MODE_FIELD = StringDecryptor.decrypt("");

    @SuppressLint({"NewApi"})
    public static boolean isNotificationEnabled(Context context) {
        boolean enabled;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecryptor.decrypt(""));
            ApplicationInfo appInfo = context.getApplicationInfo();

            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClazz = null;

            try {
                appOpsClazz = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                        appOpsClazz.getMethod(OP_CHECK_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClazz.getDeclaredField(OP_MODE_FIELD);
                // The field is static, so Field.get ignores its argument.
                int value = (Integer) opField.get(Integer.class);
                int result = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);

                // Any other mode, such as MODE_IGNORED or MODE_ERRORED, counts as disabled.
                enabled = result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // A device lacking the method or the field therefore reports notifications as
                // disabled.
                return false;
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return enabled;
        } else {
            // On API 24 and above no reflection is used.
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return enabled;
        }
    }

}
