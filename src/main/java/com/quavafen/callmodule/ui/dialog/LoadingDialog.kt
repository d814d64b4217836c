package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A loading dialog: a spinner and a title, on a dark card (showBackground) or on nothing. */
class LoadingDialog(private val activity: Activity, title: String, showBackground: Boolean) : Dialog(activity) {

    init {
        setCancelable(false)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            if (showBackground) setBackgroundColor(0xCC000000.toInt())
            addView(ProgressBar(activity))
            if (title.isNotEmpty()) addView(TextView(activity).apply {
                text = title
                setTextColor(Color.WHITE)
            })
        }
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialog() {
        if (!activity.isFinishing && !activity.isDestroyed) show()
    }

    fun hideDialog() {
        if (isShowing) dismiss()
    }
}
