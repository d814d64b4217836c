package com.quavafen.callshow.application

import android.app.Application
import com.quavafen.callshow.application.part.ActivityLifecycleListener
import unnamed.ActivityLifecycleHelper

/** The start work that runs only in the app's main process. */
class MainProcessApplication(application: Application) : ApplicationHolder(application) {
    fun initialize() {
        // the app's own page listener (start-up events, current tab report) joins the lifecycle dispatch
        ActivityLifecycleHelper.addListener(ActivityLifecycleListener())
    }
}
