package com.quavafen.callmodule.util

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * The call-show settings: whether the theme's ringtone sounds, whether calls vibrate, whether the in-call
 * notification shows, when the default-dialer tip was last shown; and free keys for the pages' own flags.
 */
object SettingsStore {

    private const val FILE = "call_show_settings"
    private const val KEY_RINGTONE = "ringtone_enabled"
    private const val KEY_VIBRATE = "vibrate_enabled"
    private const val KEY_NOTIFY = "notify_enabled"
    private const val KEY_DELAY = "delay_millis"

    @JvmStatic
    val instance: SettingsStore
        get() = this

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun isRingtoneEnabled(): Boolean = prefs.getBoolean(KEY_RINGTONE, false)

    @JvmStatic
    fun setRingtoneEnabled(enabled: Boolean) = putBoolean(KEY_RINGTONE, enabled)

    @JvmStatic
    fun isVibrateEnabled(): Boolean = prefs.getBoolean(KEY_VIBRATE, true)

    @JvmStatic
    fun isNotifyEnabled(): Boolean = prefs.getBoolean(KEY_NOTIFY, true)

    @JvmStatic
    fun setDelayMillis(millis: Long) {
        prefs.edit().putLong(KEY_DELAY, millis).apply()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
