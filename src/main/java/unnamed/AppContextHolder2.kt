package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/** The running application (and its context). */
object AppContextHolder2 {
    @get:JvmName("currentApplication")
    val application: Application
        get() = Utils.getApp()

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getAppContext(): Context = application.applicationContext
}
