package com.elravo.tool.launch

import android.app.Application
import com.umeng.commonsdk.UMConfigure
import unnamed.ChannelLookup

/** Starts the Umeng statistics SDK (a few seconds after the start, off the main thread) with its log as asked. */
class UmengInitTask(private val debug: Boolean, private val application: Application?) : Runnable {
    override fun run() {
        val app = application ?: return
        UMConfigure.setLogEnabled(debug)
        UMConfigure.init(app, "", ChannelLookup.getChannelName(app), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
