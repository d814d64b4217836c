/*
 * Abstract base that keeps an Application and returns it to subclasses.
 */
package com.quavafen.callshow.application

import android.app.Application

abstract class ApplicationHolder(private var application: Application) {
    protected fun getApplication(): Application {
        return application
    }
}
