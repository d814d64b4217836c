/*
 * Holds one tab's settings. As declared, every value is fixed: zero ids, empty strings, no
 * fragment, wrap-content height and visible.
 */
package com.quavafen.callmodule.simple.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class TabConfig {
    val position: Int = 0
    val tabId: Int = 0
    val label: String = ""
    val title: String = ""
    val subtitle: String? = null
    val iconPath: String = ""
    val normalRes: Int = 0
    val focusRes: Int = 0
    val fragment: Fragment? = null
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    val visibility: Int = View.VISIBLE
}
