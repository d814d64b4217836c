/*
 * Shows wallpaper categories as tabs through BaseQuickAdapter and keeps at most one of them marked
 * as selected. setSelected changes the isSelect flag on the beans and asks for the old and new
 * rows to be rebound. convert then copies that flag onto the views' selected state, so the
 * highlight follows the data and is never set on views directly.
 */
package com.quavafen.callmodule.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.WallPaperCategoryBean
import unnamed.ViewBackgrounds

class TabItemAdapter(data: MutableList<WallPaperCategoryBean>) :
    BaseQuickAdapter<WallPaperCategoryBean, BaseViewHolder>(R.layout.item_main_tab, data) {

    /**
     * Index of the selected tab, or -1 before any selection, so the previous tab can be cleared
     * without scanning the list.
     */
    private var selectedPosition = -1

    fun setSelected(position: Int) {
        if (data.isNullOrEmpty()) return

        // Choosing the tab that is already selected returns early, which avoids a needless rebind.
        if (selectedPosition == position) {
            return
        }

        if (selectedPosition > -1) {
            data[selectedPosition].isSelect = false
            notifyItemChanged(selectedPosition)
        }

        // For example, moving from tab 1 to tab 4 clears and rebinds row 1, flags and rebinds row
        // 4, and sets selectedPosition to 4.
        data[position].isSelect = true
        notifyItemChanged(position)
        selectedPosition = position

    }

    override fun convert(helper: BaseViewHolder, item: WallPaperCategoryBean) {

        val llContent = helper.itemView.findViewById<View>(R.id.ll_content)
        val tvTab = helper.itemView.findViewById<TextView>(R.id.tv_coin_tip)
        val ivIcon = helper.itemView.findViewById<ImageView>(R.id.iv_icon)

        tvTab.text = item.name

        // Selected state drives any selector-based styling in the item layout.
        tvTab.isSelected = item.isSelect

        ViewBackgrounds.hide(ivIcon)
        llContent.isSelected = item.isSelect

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

}
