/*
 * Turns crash reporting on or off from a boolean in the app's default shared preferences. start
 * creates the single listener instance and registers it for preference changes. It then reads the
 * flag, treating an absent value as true: when set, it configures the crash-report manager in
 * notification mode with icon and string resource ids and starts it, and otherwise it only logs.
 * Later writes to that same key rerun the full setup when set to true and stop reporting when set
 * to false, so toggles only take effect after start has run.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.statistics.internal.crashreport.CrashLogger;
import com.obraren.tool.statistics.internal.crashreport.CrashReportManager;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * 异常信息收集开关
 *
 */
public class CrashReportSwitch implements SharedPreferences.OnSharedPreferenceChangeListener
{


    //调试使用
    public static final String TAG = StringDecryptor.decrypt("");

    //异常信息收集通知栏图标
    public static final String KEY_SMALL_ICON = StringDecryptor.decrypt("");
    //异常信息收集通知tickertext
    public static final String KEY_TICKER_TEXT = StringDecryptor.decrypt("");
    //异常信息收集通知标题,
    public static final String KEY_TITLE = StringDecryptor.decrypt("");
    //异常信息收集通知内容
    public static final String KEY_TEXT = StringDecryptor.decrypt("");

    //异常信息收集对话框图标
    public static final String KEY_DIALOG_ICON = StringDecryptor.decrypt("");
    //异常信息收集对话框标题,
    public static final String KEY_DIALOG_TITLE = StringDecryptor.decrypt("");
    //异常信息收集对话框内容
    public static final String KEY_DIALOG_TEXT = StringDecryptor.decrypt("");

    //本地启用crash report开关key
    private static final String KEY_ENABLED = StringDecryptor.decrypt("");

    /**
     * Set only by start; initCrashReport needs it for the package name and the application
     * context.
     */
    private Context context = null;
    SharedPreferences preferences = null;

    //保持监听器的强引用
    private static CrashReportSwitch sInstance = null;

    /**
     * 初始化crash report client
     */
    private void initCrashReport()
    {
        //调试日志
        CrashLogger.logDebug(TAG, StringDecryptor.decrypt("") + context.getPackageName() + StringDecryptor.decrypt(""));

        //初始化crash report client
        CrashReportManager crashReportManager = CrashReportManager.getInstance();

        // Notification mode is why the bundle below carries notification and dialog resources.
        crashReportManager.setReportingInteractionMode(ReportingInteractionMode.NOTIFICATION);

        // Every entry is an int resource id, not text; the bundle is handed over by setResources
        // before init so it is available once reporting starts.
        Bundle PARAM = new Bundle();
        PARAM.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
        PARAM.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text); /* Bundle to put resource id to show on notification*/
        PARAM.putInt(KEY_TITLE, R.string.crash_notif_title);
        PARAM.putInt(KEY_TEXT, R.string.crash_notif_text);

        PARAM.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
        PARAM.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title); /* Dialog Title */
        PARAM.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
        crashReportManager.setResources(PARAM);

        //初始化crash report client
        crashReportManager.init(context.getApplicationContext());
        // This whole sequence runs again each time the listener sees the flag switch back to true.
        crashReportManager.startReporting();
    }


    /**
     * crashreport信息收集服务启动入口
     */
    public static void start(Context context)
    {
        CrashReportSwitch obj = new CrashReportSwitch();
        // SharedPreferences keeps only weak references to its listeners, so this static field
        // keeps the listener alive; a second start call replaces it with a new, separately
        // registered instance.
        sInstance = obj;
        obj.context = context;
        obj.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registering before the flag is read means changes made from here on reach
        // onSharedPreferenceChanged.
        obj.preferences.registerOnSharedPreferenceChangeListener(obj);
        boolean isEnable = false;
        try
        {
            // A missing key yields true, so reporting is on by default; a stored non-boolean makes
            // getBoolean throw, and the empty catch leaves isEnable false.
            isEnable = obj.preferences.getBoolean(KEY_ENABLED, true);
        }
        catch (Exception ignore)
        {}

        //crash是否启用
        if (isEnable)
        {
            obj.initCrashReport();
        }
        else
        {
            CrashLogger.logDebug(TAG, StringDecryptor.decrypt("") + obj.context.getPackageName() + StringDecryptor.decrypt(""));
        }
    }




    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {

        // Changes to other keys are ignored; a null key also fails this equals check.
        if (KEY_ENABLED.equals(key))
        {
            boolean isEnable = Boolean.FALSE;
            try
            {
                // Reads through the field captured in start, which is the same default preferences
                // object passed in as prefs.
                isEnable = preferences.getBoolean(key, true);
            }
            catch (Exception ignore)
            {}

            if (isEnable)
            {
                initCrashReport();
            }
            else
            {
                // Disabling only stops reporting; re-enabling goes through initCrashReport again
                // rather than a matching restart call.
                CrashReportManager.getInstance().stopReporting();
            }
        }
    }

}
