package com.quavafen.callshow.application.part

/** Debug switch of the app's page lifecycle, set through IAppProvider.setDebug. */
object ActivityLifecycle {
    private var debugEnabled: Boolean = false

    @JvmStatic
    fun setDebug(debug: Boolean) {
        debugEnabled = debug
    }
}
