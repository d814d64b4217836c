/*
 * Application base class whose attachBaseContext hands the newly attached base context to
 * EventTracker, so later code can use it through EventTracker.baseContext.
 */
package com.quavafen.base.ext

import android.content.Context
import android.os.Build
import androidx.multidex.MultiDexApplication
import unnamed.EventTracker

open class AppEx : MultiDexApplication() {

    /**
     * The super call comes first so MultiDexApplication finishes its setup before anything else
     * uses the context.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // A null base skips the assignment and leaves EventTracker.baseContext unchanged.
        base?.apply {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            EventTracker.baseContext = this
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
