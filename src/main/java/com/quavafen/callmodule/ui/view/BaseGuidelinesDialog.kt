/*
 * A popup base class that ignores dismiss calls until dismissDialog is used, and then restores the
 * host activity's window alpha and dim flag. The init block makes the popup focusable and blocks
 * outside touches. It also passes the concrete subclass's simple name with false to
 * SettingsStore.putBoolean.
 */
package com.quavafen.callmodule.ui.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager

import com.quavafen.callmodule.util.SettingsStore

/**
 * 引导弹窗基类
 */
open class BaseGuidelinesDialog(context: Activity) : RelativePopupWindow(context) {
    private var activity: Activity
    /**
     * Stays false until dismissDialog sets it, and nothing clears it afterwards, so every later
     * dismiss call also closes the popup.
     */
    private var isCanDismiss: Boolean = false
    private val tag: String
        get() {
            val simpleName = javaClass.simpleName
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return simpleName
        }

    init {
        isFocusable = true
        isOutsideTouchable = false
        activity = context
        SettingsStore.putBoolean(
            tag, false
        )
    }

    /**
     * After closing, resets the activity window to alpha 1, which also clears FLAG_DIM_BEHIND
     * through setBackgroundAlpha.
     */
    override fun dismiss() {
        if (isCanDismiss) {
            super.dismiss()
            setBackgroundAlpha(activity,1f)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun dismissDialog() {
        isCanDismiss = true
        dismiss()
        for (i in 0 until 10) {
        }
    }

    /**
     * Sets a transparent background each time the content view is read.
     */
    override fun getContentView(): View {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentView = super.getContentView()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return contentView
    }

    /**
     * Example: 0.5f sets the window alpha to 0.5 and adds FLAG_DIM_BEHIND, while exactly 1f clears
     * the flag. Assigning the attributes back makes the window apply the edited params.
     */
    fun setBackgroundAlpha(activity: Activity,bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity.getWindow().getAttributes()
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.getWindow().attributes = lp
        for (i in 0 until 10) {
        }
    }
}
