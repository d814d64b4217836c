/*
 * Supplies one NewUserVideoFragment per ThemeData to a ViewPager2. Each fragment receives its
 * theme as an argument. The list only grows through addData, and each call refreshes the whole
 * pager.
 */
package com.quavafen.callmodule.guide.video

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import callshow.common.util.ext.putArgs
import com.quavafen.callmodule.data.model.ThemeData

class NewUserVideoAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val items = ArrayList<ThemeData>()

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<ThemeData>) {
        items.addAll(list)
        // A full refresh. Item ids default to positions, which stay stable because items are only
        // appended.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        // position must be below items.size.
        val theme = items[position]
        val fragment = NewUserVideoFragment()
        fragment.putArgs(
            com.quavafen.callshow.StringDecryptor.decrypt(
                "WVtTVVNsXFFHVw=="
            ) to theme
        )
        return fragment
    }
}
