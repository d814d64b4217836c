/*
 * Binds banner cards: loads each item's background image, shows or hides its badge, and on a tap
 * navigates through ARouter to a fixed route with an integer page argument, then records a
 * tracking event.
 */
package com.quavafen.callmodule.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callshow.common.util.ConfigUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.Banner
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.image.api.load

class MainBannerAdapter(list: MutableList<Banner>) :
    BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.item_main_banner, list) {


    override fun convert(helper: BaseViewHolder, item: Banner) {
        if (helper == null || item == null) {
            return
        }


        // The view is fetched as View and cast, so a view at that id that is not an ImageView
        // throws ClassCastException.
        val bg = helper.getView<View>(R.id.item_iv_banner) as ImageView
        bg.load { source(item.bg) }
        val iv_badge = helper.getView<View>(R.id.item_iv_badge)
        if (item.badge) {
            iv_badge.show()
        } else {
            iv_badge.hide()
        }
        helper.getView<ConstraintLayout>(R.id.root_container)?.setOnClickListener {
            // Type 0 maps to page 1; every other type maps to page 2.
            val page: Int = if (item.type == 0) 1 else 2
            ARouter.getInstance().build(StringDecryptor.decrypt("")).withInt(
                StringDecryptor.decrypt(""), page).navigation()
            // The event's second value uses the same type-0 test as the page choice.
            ConfigUtil.track(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(if (item.type==0) "" else ""))
        }
    }
}
