/*
 * Resolves the current process name and decides whether this is the main process, delegating both
 * to ProcessHelper. For the main-process check, it first gets the running Application by calling
 * ActivityThread.currentApplication through reflection. The Method it finds is cached in a static
 * field for later calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * 应用进程工具类
 * 功能：获取进程名称，判断当前进程是否为主进程
 */
public class AppProcessUtils {
    
    /**
     * 获取进程名称
     * 功能：通过进程助手类解析当前应用的进程名称
     * @param context 应用上下文
     * @return 进程名称字符串
     */
    public static String getProcessName(Context context) {
        ProcessHelper helper = ProcessHelper.getInstance();
        return helper.resolveProcessName(
            context.getApplicationContext(),
            helper.defaultProcessName
        );
    }

    /**
     * Filled lazily on first use and never synchronized, so concurrent first calls may each do the
     * lookup and store it.
     */
    private static Method currentApplicationMethod;

    /**
     * 判断当前进程是否为主进程
     * 功能：通过反射获取当前应用实例，再由进程助手类判断
     * @return true表示当前进程是主进程；无法获取应用实例时返回false
     */
    @SuppressLint("PrivateApi")
    public static final boolean isCurrentProcessMain() {
        Context application;
        try {
            if (currentApplicationMethod == null) {
                // 反射获取ActivityThread类
                Class<?> localActivityThread = 
                    Class.forName("android.app.ActivityThread");
                // 获取currentApplication方法
                Method method = localActivityThread
                    .getMethod("currentApplication");
                currentApplicationMethod = method;
                method.setAccessible(true);
            }
            // 调用方法获取当前应用实例
            Object obj = currentApplicationMethod.invoke(null);
            // currentApplication is static, hence the null receiver; its result is cast straight
            // to Context.
            application = (Context) obj;
        } catch (Exception e) {
            e.toString();
            application = null;
        }
        // Any reflection failure, or a null application, yields false instead of an exception.
        if (application == null) {
            return false;
        } else {
            // 使用进程助手判断是否为主进程
            return ProcessHelper.getInstance().isMainProcess(application, false);
        }
    }
}
