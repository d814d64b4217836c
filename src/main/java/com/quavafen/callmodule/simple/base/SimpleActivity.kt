/*
 * Base activity that gives each screen a ViewBinding slot, a coroutine scope delegated to
 * EventTracker.createScope, and lazy access to activity-scoped ViewModels. onCreate calls initView
 * right after the platform setup, so subclasses must assign binding there. onDestroy calls
 * EventTracker.unbind before the superclass teardown.
 */
package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import unnamed.EventTracker

abstract class SimpleActivity<T : ViewBinding>(
    @LayoutRes val layoutRes: Int
) : AppCompatActivity(), CoroutineScope by EventTracker.createScope() {

    /**
     * Created on the first request and reused for every later lookup.
     */
    private var activityProvider: ViewModelProvider? = null

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * The same modelClass returns the same instance for the life of the activity, including across
     * configuration changes.
     */
    protected open fun <VM : ViewModel> getActivityScopeViewModel(modelClass: Class<VM>): VM {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider!!.get(modelClass)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so saved state has already been restored.
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        EventTracker.unbind(this, null, 1)
        super.onDestroy()
    }

}
