package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ItemThemeListBinding
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.vm.ThemeListViewModel

/** The liked themes, as a grid of covers; a tap opens the theme among the liked ones. */
class MineLikeAdapter(private val activity: Activity) : RecyclerView.Adapter<MineLikeAdapter.Holder>() {

    private val data = ArrayList<ThemeData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ThemeData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemThemeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.lottieView.visibility = View.GONE
        holder.binding.placeholderView.visibility = View.GONE
        Glide.with(holder.binding.coverImage).load(item.detailCoverUrl ?: item.coverUrl).into(holder.binding.coverImage)
        holder.binding.rootView.setOnClickListener {
            ThemeListViewModel.getWallpaperThemes().apply {
                clear()
                addAll(data)
            }
            activity.startActivity(Intent(activity, ThemeDetailAct::class.java).putExtra("", holder.bindingAdapterPosition))
        }
    }

    class Holder(val binding: ItemThemeListBinding) : RecyclerView.ViewHolder(binding.root)
}
