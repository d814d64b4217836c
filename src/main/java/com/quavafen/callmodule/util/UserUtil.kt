package com.quavafen.callmodule.util

import android.app.Activity

/** User marks of the contact pages: records when the user last opened one. */
object UserUtil {
    private const val KEY_CONTACT_PAGE_VISIT = "contact_page_visit"

    @JvmStatic
    fun oOOoo00(activity: Activity) {
        SettingsStore.putString(KEY_CONTACT_PAGE_VISIT, System.currentTimeMillis().toString())
    }
}
