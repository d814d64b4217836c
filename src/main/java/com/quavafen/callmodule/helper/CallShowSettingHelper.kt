package com.quavafen.callmodule.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavafen.callmodule.data.local.dao.ThemeDao
import java.util.concurrent.Executors

/**
 * Reads the call-show settings (the theme set as the call show) off the main thread before a page that shows them
 * opens; the callback gets whether they could be read. A page that is gone gets no callback.
 */
class CallShowSettingHelper : DefaultLifecycleObserver {

    @Volatile
    private var destroyed = false
    private val executor = Executors.newSingleThreadExecutor()

    fun checkSettings(callback: (Boolean) -> Unit) {
        executor.execute {
            val success = try {
                ThemeDao.getCurrentSettingTheme()
                true
            } catch (e: Throwable) {
                false
            }
            if (!destroyed) callback(success)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed = true
        executor.shutdown()
    }
}
