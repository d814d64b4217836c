/*
 * Feeds a ViewPager2 with one ringtone list fragment per category. setData replaces the held
 * categories and redraws every page. The pager then calls getItemCount for the page count and
 * createFragment for each page, which builds a fragment from the category at that position.
 * getData returns a copy, so a caller's changes to it do not reach the adapter unless passed back
 * through setData.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.fragment.RingtoneListFrag

class RingtoneListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds the categories in page order, one per page; FragmentStateAdapter creates and keeps the
     * fragments itself.
     */
    private val fragments = mutableListOf<CategoryBean>()

    override fun getItemCount(): Int =
        fragments.size.also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * position must be below the current list size, because indexing past the end throws.
     */
    override fun createFragment(position: Int): Fragment {
        return RingtoneListFrag.newInstance(fragments[position]).also {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(fragmentList: List<CategoryBean>) {
        fragments.clear()
        fragments.addAll(fragmentList)
        // The whole data set is marked changed because the new list may differ at any position.
        notifyDataSetChanged()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun getData() = mutableListOf<CategoryBean>().also {
        it.addAll(fragments)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
