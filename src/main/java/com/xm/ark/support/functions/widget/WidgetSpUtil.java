/*
 * Shared store for the widget guide's state, kept in one preference file through
 * SharePrefenceUtils. It records whether the dialog was shown, the days it was shown or checked,
 * whether the widget was added, the never-show opt-out and a dialog switch. Day values are
 * Calendar day-of-year numbers, so the "today" checks compare only that number. getInstance
 * creates the single instance from the first caller's context, and every accessor goes through
 * that instance.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.Calendar;

class WidgetSpUtil {
    private SharePrefenceUtils prefs;
    /**
     * Created lazily by getInstance and reused for the rest of the process.
     */
    private static WidgetSpUtil instance;

    private WidgetSpUtil(Context context) {
        prefs = new SharePrefenceUtils(
                context,
                StringDecryptor.decrypt(""));
    }

    /**
     * The context is only used on the first call, and later calls ignore their argument.
     */
    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    /**
     * 保存弹出日期
     */
    void saveShownDay() {
        // DAY_OF_YEAR runs from 1 to 366 in the default time zone.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringDecryptor.decrypt(""), day);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    boolean isShownToday() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Only the day-of-year number is compared, so a value saved on day 45 of one year also
        // matches day 45 of the next year.
        boolean dayEquals = prefs.getInt(StringDecryptor.decrypt("")) == day;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dayEquals;
    }

    boolean isDialogShown() {
        // Reads false until setDialogShown stores a value.
        boolean isShown = prefs.getBoolean(StringDecryptor.decrypt(""), false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isShown;
    }

    /**
     * 设置弹窗是否已显示过
     */
    void setDialogShown(boolean isShown) {
        prefs.putBoolean(StringDecryptor.decrypt(""), isShown);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 保存触发当天的日期
     */
    void saveCheckedDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringDecryptor.decrypt(""), day);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    boolean isCheckedToday() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Uses the same day-of-year comparison as isShownToday, applied to the value saved by
        // saveCheckedDay.
        boolean dayEquals = prefs.getInt(StringDecryptor.decrypt("")) == day;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dayEquals;
    }

    /**
     * 标记widget已被添加
     */
    void markWidgetAdded() {
        prefs.putBoolean(StringDecryptor.decrypt(""), true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    void clearWidgetAdded() {
        prefs.putBoolean(StringDecryptor.decrypt(""), false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    boolean isWidgetAdded() {
        // Reads false until markWidgetAdded or clearWidgetAdded stores a value.
        boolean isAdd = prefs.getBoolean(StringDecryptor.decrypt(""), false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isAdd;
    }

    /**
     * Nothing in this class resets the flag. The guide dialog sets it on dismissal when its
     * checkbox is ticked.
     */
    void setNeverShow() {
        prefs.putBoolean(StringDecryptor.decrypt(""), true);
        for (int i = 0; i < 10; i++) {
        }
    }

    boolean isNeverShowAgain() {
        boolean neverShowAgain = prefs.getBoolean(StringDecryptor.decrypt(""), false);
        for (int i = 0; i < 10; i++) {
        }
        return neverShowAgain;
    }

    /**
     * Whether the empty widget shortcut may be added: not when the user asked never to be shown the guide again.
     */
    boolean isShortcutAddAllowed() {
        return !isNeverShowAgain();
    }

    void setDialogSwitch(boolean isEnable) {
        prefs.putBoolean(StringDecryptor.decrypt(""), isEnable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获得开关状态，默认开启
     */
    boolean isDialogSwitchOn() {
        // The switch stays on until setDialogSwitch(false) has been stored.
        boolean isEnable = prefs.getBoolean(StringDecryptor.decrypt(""), true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isEnable;
    }
}
