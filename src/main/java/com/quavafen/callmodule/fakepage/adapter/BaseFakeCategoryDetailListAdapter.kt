/*
 * Base RecyclerView adapter that keeps its own list of ThemeData: setData replaces the list,
 * addData appends to it, and both redraw every row. Subclasses create and bind the view holders,
 * and onBindViewHolder attaches a click listener for each bound position before handing off to
 * bindItem.
 */
package com.quavafen.callmodule.fakepage.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.data.model.ThemeData

/**
 * 通用视频详情列表的Adapter基类
 */
abstract class BaseFakeCategoryDetailListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData = arrayListOf<ThemeData>()

    @SuppressLint("NotifyDataSetChanged")
    fun addData(source: List<ThemeData>) {
        // Appends without clearing, as paged loading needs; even an empty list triggers a full
        // redraw.
        mData.addAll(source)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(source: List<ThemeData>) {
        mData.clear()
        mData.addAll(source)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener captures the position at bind time, and a later rebind replaces it with the
        // current position.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        bindItem(holder, position)
    }


    /**
     * 创建ItemViewHolder
     */
    abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    /**
     * 绑定item
     */
    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)


}
