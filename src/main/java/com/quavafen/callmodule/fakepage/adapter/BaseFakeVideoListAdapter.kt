package com.quavafen.callmodule.fakepage.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.data.model.ThemeData

/** The videos of the fake-page video list, one a page (the subclass makes and binds the pages). */
abstract class BaseFakeVideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val data = ArrayList<ThemeData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<ThemeData>) {
        if (list === data) return
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<ThemeData>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size
}
