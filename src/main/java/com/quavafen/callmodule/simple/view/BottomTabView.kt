/*
 * Inflates a tab layout into this ConstraintLayout and keeps references to its icon, name, count
 * and spacing views, which the setters adjust. Selection swaps the icon between its normal and
 * focus images and the text between two stored colors. Call setColors before setTabSelected, or
 * both states use the black defaults.
 */
package com.quavafen.callmodule.simple.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.callmodule.R

class BottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var iconView: ImageBottomView? = null

    private var nameView: AppCompatTextView? = null

    private var countView: AppCompatTextView? = null

    private var spacingView: View? = null

    /**
     * Both colors start black, so a selected tab looks the same as an unselected one until
     * setColors runs.
     */
    private var normalColor: Int = Color.BLACK

    private var selectedColor: Int = Color.BLACK

    private var normalResId = 0

    private var focusRes = 0

    init {
        // With this as the root, the layout is attached here, so the lookups below search its
        // children.
        val view = inflate(context, R.layout.ui_view_bottom_tab, this)
        iconView = view.findViewById(R.id.iv_icon)
        nameView = view.findViewById(R.id.tv_name)
        countView = view.findViewById(R.id.tv_count)
        spacingView = view.findViewById(R.id.view_spacing)
    }

    fun setTabText(text: String?) {
        // Null or empty text leaves the earlier text and visibility in place.
        if (TextUtils.isEmpty(text)) {
            return
        }
        nameView?.visibility = View.VISIBLE
        nameView?.text = text
    }

    fun setIconSize(size: Int) {
        var params = iconView?.layoutParams
        params?.width = size
        params?.height = size
        // Assigning the params back makes the new width and height take effect on layout.
        iconView?.layoutParams = params
    }

    fun setIconResources(normalPath: String, focusPath: String) {
        if (normalPath.isEmpty() || focusPath.isEmpty()) {
            return
        }
        iconView?.setNormalRes(normalPath)
        iconView?.setFocusRes(focusPath)
    }

    // 任一资源为 -1 时只记录，不更新图标
    fun setIconResIds(normalResId: Int, focusRes: Int) {
        this.normalResId = normalResId
        this.focusRes = focusRes
        if (normalResId == -1 || focusRes == -1) {
            return
        }
        iconView?.setNormalRes(normalResId)
        iconView?.setFocusRes(focusRes)
    }

    // 底部垫块高度，bottomSpacing：px
    fun setBottomSpacing(bottomSpacing: Int) {
        // Zero keeps the height from the layout file, so this method cannot reduce the spacing to
        // zero.
        if (bottomSpacing == 0) {
            return
        }
        val params = spacingView?.layoutParams
        params?.height = bottomSpacing
        spacingView?.layoutParams = params
    }

    fun setCountText(count: Int?) {
        // INVISIBLE keeps the badge's space, so the rest of the tab does not shift. Any other
        // value, negatives included, is shown as text.
        if (count == 0) {
            countView?.visibility = View.INVISIBLE
            return
        }
        countView?.text = count.toString()
        countView?.visibility = View.VISIBLE
    }

    fun setTabSelected(selected: Boolean) {
        if (selected) {
            nameView?.setTextColor(selectedColor)
            iconView?.showFocus()
        } else {
            iconView?.showNormal()
            nameView?.setTextColor(normalColor)
        }
    }

    fun setColors(normalColor: Int, selectedColor: Int) {
        // The normal color is applied at once, so the tab looks unselected until
        // setTabSelected(true) is called.
        nameView?.setTextColor(normalColor)
        this.normalColor = normalColor
        this.selectedColor = selectedColor
    }

}
