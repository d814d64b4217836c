package com.quavafen.callshow.application.part

import android.app.Application

/** Start of the "Wake" SDK group (SdkType.Wake); this build holds no wake-up SDK to start. */
object WakeInitializer {
    @JvmStatic
    fun init(application: Application) {
    }
}
