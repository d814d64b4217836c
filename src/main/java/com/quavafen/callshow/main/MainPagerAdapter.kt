/*
 * Feeds a ViewPager2 from a list of fragments that the caller supplies through setFragments, which
 * replaces the whole list and triggers a full refresh. Each page is identified by its fragment's
 * hashCode, so getItemId and containsItem let FragmentStateAdapter tell whether a page survived a
 * list change.
 */
package com.quavafen.callshow.main

import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance instead of creating one. A position outside the current list
        // throws IndexOutOfBoundsException.
        val fragment = fragments[position]
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return fragment
    }

    /**
     * Two fragments with equal hash codes would share one id, and containsItem must derive ids the
     * same way.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    override fun getItemCount(): Int = fragments.size.apply {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(fragments: List<Fragment>) {
        // Copies the references into this adapter's own list, so later edits to the caller's list
        // do not change the pages.
        this.fragments.clear()
        this.fragments.addAll(fragments)
        notifyDataSetChanged()
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }
}
