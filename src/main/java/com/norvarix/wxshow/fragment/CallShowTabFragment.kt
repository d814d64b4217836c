package com.norvarix.wxshow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.vm.LazyHomeViewModel
import com.quavafen.callmodule.ui.adapter.TabItemAdapter
import com.quavafen.callmodule.ui.fragment.ThemeListFragment

/**
 * A home tab of call-show (or wallpaper, argument "isFromWallpaper") categories: a strip of category
 * tabs over one theme list per category.
 */
class CallShowTabFragment : Fragment() {

    private val viewModel by viewModels<LazyHomeViewModel>()
    private val fromWallpaper by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("isFromWallpaper") ?: false
    }
    private lateinit var pager: ViewPager2
    private lateinit var tabAdapter: TabItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabs = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        pager = ViewPager2(context).apply { id = View.generateViewId() }
        tabAdapter = TabItemAdapter(mutableListOf())
        tabAdapter.setOnItemClickListener { _, _, position -> pager.currentItem = position }
        tabs.adapter = tabAdapter
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter.setSelected(position)
            }
        })
        viewModel.wallPaperCategories?.observe(viewLifecycleOwner) { categories ->
            showCategories(categories ?: emptyList())
        }
        viewModel.loadWallPaperCategories(if (fromWallpaper) TYPE_WALLPAPER else TYPE_CALL_SHOW)
    }

    private fun showCategories(categories: List<WallPaperCategoryBean>) {
        tabAdapter.setList(categories)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size

            override fun createFragment(position: Int): Fragment {
                val category = categories[position]
                return ThemeListFragment.createFragment(
                    TAG, category.type, category.id, category.name ?: "",
                    dataSourceFromWallpaper = fromWallpaper,
                    dataSourceFromTab = true,
                    position = position
                )
            }
        }
        if (categories.isNotEmpty()) tabAdapter.setSelected(0)
    }

    private companion object {
        const val TAG = "CallShowTabFragment"
        const val TYPE_CALL_SHOW = 1
        const val TYPE_WALLPAPER = 2
    }
}
