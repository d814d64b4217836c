package com.quavafen.callmodule.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The spacing of a theme grid: space between columns and rows, and at both sides.
 */
class ThemeListItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        outRect.left = horizontalSpace - column * horizontalSpace / spanCount
        outRect.right = (column + 1) * horizontalSpace / spanCount
        outRect.top = if (position < spanCount) verticalSpace else 0
        outRect.bottom = verticalSpace
    }
}
