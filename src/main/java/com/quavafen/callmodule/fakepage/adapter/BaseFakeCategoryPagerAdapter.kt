package com.quavafen.callmodule.fakepage.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.callmodule.ringtone.bean.CategoryBean

/** The pages of the fake-page categories: one page (made by the subclass) a category. */
abstract class BaseFakeCategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    protected val categories = ArrayList<CategoryBean>()

    abstract fun createPage(category: CategoryBean, position: Int): Fragment

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CategoryBean>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun createFragment(position: Int): Fragment = createPage(categories[position], position)
}
