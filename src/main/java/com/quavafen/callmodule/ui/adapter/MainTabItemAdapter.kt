/*
 * Renders top tabs whose selected entry has enlarged text and a playing Lottie indicator;
 * setSelected keeps at most one tab selected by clearing the previous flag and rebinding both
 * rows.
 */
package com.quavafen.callmodule.ui.adapter

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.TopTab
import unnamed.hide
import unnamed.show

class MainTabItemAdapter(data: MutableList<TopTab>) :
    BaseQuickAdapter<TopTab, BaseViewHolder>(R.layout.item_main_tab, data) {


    override fun convert(helper: BaseViewHolder, item: TopTab) {
        val tvCoinTip: TextView = helper.itemView.findViewById(R.id.tv_coin_tip)
        val lvNav: LottieAnimationView = helper.itemView.findViewById(R.id.lv_nav)

        tvCoinTip.text = item.tabName
        tvCoinTip.isSelected = item.isSelect

        // The scale animates from the view's current scale, so rebinding a selected tab keeps it
        // at 1.25.
        val scale = if (item.isSelect) 1.25f else 1f
        tvCoinTip.animate().scaleX(scale).scaleY(scale)

        if (item.isSelect) {
            lvNav.show()
            lvNav.playAnimation()
        } else {
            lvNav.cancelAnimation()
            lvNav.hide()
        }
    }

    /**
     * -1 means nothing is selected; only setSelected updates it.
     */
    private var selectedPosition = -1
    /**
     * 设置选中的TAB, 同时只能选中一个
     */
    public fun setSelected(position: Int) {
        // An empty list is ignored; a position outside the list throws when it is indexed.
        if (data.isNullOrEmpty()) {
            return
        }
        // Reselecting the same tab does nothing.
        if (selectedPosition == position) {
            return
        }
        if (selectedPosition > -1) {
            data[selectedPosition].isSelect = false
            notifyItemChanged(selectedPosition)
        }
        data[position].isSelect = true
        notifyItemChanged(position)

        selectedPosition = position
    }
}
