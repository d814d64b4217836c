/*
 * Base for tabbed main screens. initView inflates the main tab binding and asks the subclass for
 * its tab configs. It then gives the bottom frame a white background and a fixed height, passes
 * the tabs to the bottom tab layout and zeroes the top divider's margins. Subclasses only supply
 * createTabs, while onTabsChange answers false by default.
 */
package com.quavafen.callmodule.simple.base

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityMainTabBinding
import com.quavafen.callmodule.simple.view.BottomTabLayout
import com.quavafen.callmodule.simple.view.TabConfig
import unnamed.EventTracker

/**
 * 主Tab页统一基类
 */
abstract class MainTabActivity : SimpleActivity<ActivityMainTabBinding>(R.layout.activity_main_tab),
    BottomTabLayout.TabSelectionCallback {
    /**
     * 子类实现初始化数据以供进行遍历操作
     */
    protected abstract fun createTabs(): List<TabConfig>

    override fun initView(savedInstanceState: Bundle?) {
        // The lateinit binding from SimpleActivity is assigned here, before any access to it.
        binding = ActivityMainTabBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // 初始化
        val tabs = createTabs()

        // -0x1 is 0xFFFFFFFF, opaque white.
        binding.flBottomFrame.setBackgroundColor(-0x1)
        val layoutParams = binding.flBottomFrame.getLayoutParams()
        // The height is fixed at 53 dp converted to pixels, and the params are set back so the
        // view picks up the change.
        layoutParams.height =
            EventTracker.dpToPx(53F).toInt()
        binding.flBottomFrame.setLayoutParams(layoutParams)

        // This activity is passed in both positions that take it, including as the
        // TabSelectionCallback it implements.
        binding.tabLayout.setup(this, 0, tabs, -0x1, null, this)

        val linearLayout = binding.lineTop.layoutParams as ConstraintLayout.LayoutParams
        linearLayout.setMargins(0, 0, 0, 0)
        binding.lineTop.setLayoutParams(linearLayout)
    }

    /**
     * Returns false for every position and tab list.
     */
    override fun onTabsChange(position: Int, tabs: List<TabConfig>): Boolean {
        return false
    }
}
