package com.quavafen.callmodule.guide.unlock

import androidx.lifecycle.Observer
import com.quavafen.callmodule.util.SettingsStore

/** Keeps that the new user unlocked the themes (the unlock ad was watched). */
object UnlockStateObserver : Observer<Boolean> {
    const val KEY_UNLOCKED = "new_user_unlocked"

    override fun onChanged(value: Boolean) {
        if (value) SettingsStore.putBoolean(KEY_UNLOCKED, true)
    }
}
