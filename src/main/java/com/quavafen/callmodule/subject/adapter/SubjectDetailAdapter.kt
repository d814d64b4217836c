package com.quavafen.callmodule.subject.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ItemThemeListBinding

/** The themes of a topic, as a grid of covers; a tap opens the theme. */
class SubjectDetailAdapter(private val onItemClick: (Int, ThemeData) -> Unit) :
    RecyclerView.Adapter<SubjectDetailAdapter.Holder>() {

    var data: List<ThemeData> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = ArrayList(value)
            notifyDataSetChanged()
        }

    fun addData(list: List<ThemeData>) {
        val start = data.size
        data = data + list
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemThemeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.lottieView.visibility = View.GONE
        holder.binding.placeholderView.visibility = View.GONE
        Glide.with(holder.binding.coverImage).load(item.detailCoverUrl ?: item.coverUrl).into(holder.binding.coverImage)
        holder.binding.rootView.setOnClickListener { onItemClick(holder.bindingAdapterPosition, item) }
    }

    class Holder(val binding: ItemThemeListBinding) : RecyclerView.ViewHolder(binding.root)
}
