package com.quavafen.callmodule.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

/**
 * The bottom tab bar of a main tab page: one BottomTabView a tab; a tap selects it (unless the page takes the
 * change itself), and the selected tab's fragment is shown in the container given.
 */
class BottomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told of a change of tab first: true when it handled the change itself. */
    interface TabSelectionCallback {
        fun onTabsChange(position: Int, tabs: List<TabConfig>): Boolean
    }

    private var activity: FragmentActivity? = null
    private var tabs: List<TabConfig> = emptyList()
    private var container: ViewGroup? = null
    private var callback: TabSelectionCallback? = null

    var position: Int = -1
        set(value) {
            if (value == field || value !in tabs.indices) return
            if (callback?.onTabsChange(value, tabs) == true) return
            field = value
            showSelected()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setup(
        activity: FragmentActivity,
        position: Int,
        tabs: List<TabConfig>,
        backgroundColor: Int,
        container: ViewGroup?,
        callback: TabSelectionCallback
    ) {
        this.activity = activity
        this.tabs = tabs
        this.container = container
        this.callback = callback
        setBackgroundColor(backgroundColor)
        removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val tabView = BottomTabView(context)
            tabView.tag = index
            tabView.setTabText(tab.title.ifEmpty { tab.label })
            tabView.setIconResIds(tab.normalRes, tab.focusRes)
            tabView.setOnClickListener(TabClickListener(this))
            addView(tabView, LayoutParams(0, tab.height, 1f))
        }
        this.position = position
    }

    private fun showSelected() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? BottomTabView)?.setTabSelected(i == position)
        }
        val fragment = tabs[position].fragment ?: return
        val host = container ?: return
        activity?.supportFragmentManager?.beginTransaction()?.replace(host.id, fragment)?.commitAllowingStateLoss()
    }
}
