/*
 * RecyclerView adapter that delegates holder creation and binding to subclasses through
 * createItemHolder and bindItem. It counts items from its private videos list and attaches a
 * PositionClickListener on each bind.
 */
package com.quavafen.callmodule.custom.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.data.model.VideoInfo

abstract class CustomVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val videos = ArrayList<VideoInfo>()

    abstract fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This listener is set before bindItem runs, so a click listener that a subclass sets on
        // itemView in bindItem replaces it.
        holder.itemView.setOnClickListener(PositionClickListener(this, position))
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

}
