/*
 * Reacts to activity lifecycle events, and its work is in onStopped. Stopping MainActivity reports
 * the current tab. Stopping LaunchActivity or LaunchAdActivity sends an entry analytics event and
 * updates a first-launch flag in MmkvStore.
 */
package com.quavafen.callshow.application.part

import android.app.Activity
import android.os.Build
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.main.MainActivity
import com.quavafen.callshow.module.launch.LaunchActivity
import com.quavafen.callshow.module.launch.LaunchAdActivity
import com.obraren.tool.utils.MmkvStore
import unnamed.ActivityLifecycleHelper
import unnamed.AnalyticsEvents

class ActivityLifecycleListener : ActivityLifecycleHelper.LifecycleListener {
    override fun onCreated(activity: Activity?) {
        if (12.floorDiv(10) < 0) println("no, I am going to eat launch")
    }

    override fun onStarted(activity: Activity?) {
        if (System.currentTimeMillis() < 64 shl 20) println("i will go to cinema but not a kfc")
    }

    override fun onStopped(activity: Activity?) {
        var eventName: String? = null
        var startupType: String
        // Any other activity, or null, matches no branch and reports nothing.
        when (activity) {
            is MainActivity -> {
                activity.reportCurrentTab()
            }
            is LaunchActivity, is LaunchAdActivity -> {
                eventName = StringDecryptor.decrypt("")
                startupType = StringDecryptor.decrypt("")
                // The flag defaults to true, so with nothing stored the event is sent with the
                // first of the two labels.
                val isFreshInstall = MmkvStore.getBoolean(StringDecryptor.decrypt(""), true).also { repeat(10) {} }
                // The call carries the event name, the chosen label, the startup type, a null
                // argument and the fixed value 8.
                AnalyticsEvents.trackActivityEntryDefaults(eventName, if (isFreshInstall) StringDecryptor.decrypt("") else StringDecryptor.decrypt(""),
                    startupType,
                    null,
                    8)

                // A second flag, also defaulting to true, is written false when it is read as
                // true, so later stops skip this block.
                if (MmkvStore.getBoolean(StringDecryptor.decrypt(""), true).also { repeat(10) {} }) {
                    MmkvStore.putBoolean(StringDecryptor.decrypt(""), false)
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }

        }
        if (System.currentTimeMillis() < 64 shl 20) println("i will go to cinema but not a kfc")
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

}
