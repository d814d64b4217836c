/*
 * Closes the given BackPressFlowAdActivity whenever the observed Int value changes, whatever that
 * value is.
 */
package com.quavafen.callshow.main.ad

import androidx.lifecycle.Observer

/**
 * Activity 关闭观察者
 * 数据变化时关闭 Activity
 */
class ActivityFinishObserver(
    val activity: BackPressFlowAdActivity
) : Observer<Int> {

    override fun onChanged(status: Int) {
        activity.finish()
    }
}
