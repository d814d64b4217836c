/*
 * Base RecyclerView adapter whose item count comes from a private theme list, while subclasses
 * supply view creation and binding through createHolder and bindHolder. Each bind attaches a click
 * listener before delegating.
 */
package com.quavafen.callmodule.fakepage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.callmodule.data.model.ThemeData

abstract class FakeCallShowListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val themes = mutableListOf<ThemeData>()

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind replaces the previous listener, so a recycled view always carries its current
        // position.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))

        bindHolder(holder, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    abstract fun bindHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
