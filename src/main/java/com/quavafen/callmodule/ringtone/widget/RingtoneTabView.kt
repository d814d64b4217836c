package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quavafen.callmodule.ringtone.bean.CategoryBean

/**
 * The tabs of the ringtone categories, tied to the pager of their lists: the selected tab is shown bold and larger.
 */
class RingtoneTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs), DefaultLifecycleObserver {

    var selectionListener: OnTabSelectedListener? = null

    private var selectedPosition = 0
    private var viewPager: ViewPager2? = null
    private val tabListener = RingtoneTabListener(this)

    fun bindViewPager(pager: ViewPager2, categories: List<CategoryBean>, position: Int) {
        viewPager = pager
        removeOnTabSelectedListener(tabListener)
        removeAllTabs()
        categories.forEach { category ->
            val tab = newTab()
            tab.customView = TextView(context).apply { text = category.name }
            addTab(tab, false)
        }
        addOnTabSelectedListener(tabListener)
        selectionListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let { pager.setCurrentItem(it.position, false) }
            }

            override fun onTabUnselected(tab: Tab?) {}
            override fun onTabReselected(tab: Tab?) {}
        }
        if (position in 0 until tabCount) {
            getTabAt(position)?.select()
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition() = selectedPosition

    fun updateTabState(tab: Tab?, selected: Boolean) {
        (tab?.customView as? TextView)?.apply {
            typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textSize = if (selected) 18f else 15f
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        removeOnTabSelectedListener(tabListener)
        viewPager = null
    }
}
