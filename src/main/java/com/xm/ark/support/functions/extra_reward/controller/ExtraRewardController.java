package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * When the extra-reward dialog at the end of a video shows by itself: while the module still has awards to give,
 * at most once a day.
 */
public class ExtraRewardController {
    private static final String PREFS_NAME = "scenesdk_extra_reward";
    private static final String KEY_LAST_AUTO_SHOW_DAY = "last_auto_show_day";
    private static volatile ExtraRewardController instance;
    private final SharedPreferences prefs;

    private ExtraRewardController(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ExtraRewardController getIns(Context context) {
        if (instance == null) {
            synchronized (ExtraRewardController.class) {
                if (instance == null) {
                    instance = new ExtraRewardController(context);
                }
            }
        }
        return instance;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        if (bean == null || bean.getUsableAwardCount() <= 0) {
            return false;
        }
        return !today().equals(prefs.getString(KEY_LAST_AUTO_SHOW_DAY, null));
    }

    /**
     * Notes that the dialog (of the given ad position) showed by itself today.
     */
    public void recordLastAutoShowRewardDialogTime(String posId) {
        prefs.edit().putString(KEY_LAST_AUTO_SHOW_DAY, today()).apply();
    }
}
