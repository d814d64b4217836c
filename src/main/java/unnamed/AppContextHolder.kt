package unnamed

import android.content.Context

/** Holds the application's context from the moment the application attaches it. */
class AppContextHolder {
    fun attach(context: Context) {
        appContext = context.applicationContext ?: context
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
