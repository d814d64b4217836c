package com.quavafen.callmodule.ui.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup window of an activity, wrapping its content (the base of the guide popups). */
open class RelativePopupWindow(context: Activity) :
    PopupWindow(null, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
