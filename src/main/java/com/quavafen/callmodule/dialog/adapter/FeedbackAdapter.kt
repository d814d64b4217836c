/*
 * Shows a fixed list of feedback choices in a RecyclerView, where entries with itemType 1 render
 * as section titles and every other type renders as a checkable row. getItemViewType passes each
 * item's type to onCreateViewHolder, which picks the title or row binding, and onBindViewHolder
 * then fills the holder by checking its class. Tapping a row flips checked on the same
 * FeedbackItem object held in items and redraws its icon. getSelectedItems later reads the user's
 * choices straight from that shared list.
 */
package com.quavafen.callmodule.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callshow.common.function.permission.notification.ViewVisibilityHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.RecycleItemFeedbackDialogItemBinding
import com.quavafen.callmodule.databinding.RecycleItemFeedbackDialogTitleBinding
import com.quavafen.callshow.StringDecryptor
import unnamed.StringHelper

class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FeedbackTitleViewHolder(private val binding: RecycleItemFeedbackDialogTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(item: FeedbackItem) {
            binding.tvTitle.text = item.title
        }
    }

    class FeedbackItemViewHolder(private val binding: RecycleItemFeedbackDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: FeedbackItem) {
            // The listener captures this holder's current item, and each rebind replaces it, so a
            // recycled holder always toggles the item it now shows.
            binding.root.setOnClickListener { itemClick(item, this, it) }
            binding.tvTitle.text = item.title
            // Sets the icon from the stored flag in both directions, so a recycled holder never
            // keeps the previous item's check mark.
            updateCheckIcon(item.checked)
        }

        private fun updateCheckIcon(checked: Boolean) {
            if (checked) {
                ViewVisibilityHelper.show(binding.ivCheck)
            } else {
                ViewVisibilityHelper.hide(binding.ivCheck)
            }
        }

        companion object {
            private fun itemClick(item: FeedbackItem, holder: FeedbackItemViewHolder, view: View) {
                // The model is flipped before the icon is redrawn, so the icon, later rebinds and
                // getSelectedItems all see the same state.
                item.checked = !item.checked
                holder.updateCheckIcon(item.checked)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private val items: ArrayList<FeedbackItem>

    init {
        // List order sets adapter positions. The pattern is a title, four rows, a type 3 entry,
        // another title and four more rows; the type 3 entry at index 5 is not 1, so it gets the
        // checkable row layout.
        items = arrayListOf(
            FeedbackItem(1, StringDecryptor.decrypt("HNC2udCxkNWlqsuflN+st922ttODitO5udadjdyKsg==")),
            FeedbackItem(2, StringDecryptor.decrypt("xLSn3q2B0LCy0IC/")),
            FeedbackItem(2, StringDecryptor.decrypt("yo243ZOA37Oe3qWt")),
            FeedbackItem(2, StringDecryptor.decrypt("yrGd0bOE3oGO3pCV")),
            FeedbackItem(2, StringDecryptor.decrypt("yI6H0JG134u806iL")),
            FeedbackItem(3, StringDecryptor.decrypt("xbSc3YGC3Ii50pGT3p+w2pqh1r6b14uk0K6d16eDypS2")),
            FeedbackItem(1, StringDecryptor.decrypt("H9C2udCxkNarmcijkNG3tN24g9KXtdKDk9eAu9qhg9qUoNmPpw==")),
            FeedbackItem(2, StringDecryptor.decrypt("xZ2I34ud3ZSC3pmW")),
            FeedbackItem(2, StringDecryptor.decrypt("yLWz3ZiK3I290pKk")),
            FeedbackItem(2, StringDecryptor.decrypt("yIqJ3ae53ZSZ04mp")),
            FeedbackItem(2, StringDecryptor.decrypt("xZSw0ZSi3Ii+0Kms072C246T"))
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 0 returns 1 (title layout) and position 5 returns 3, which takes
        // the row branch.
        return items[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // type 1 is a section title, every other type is a selectable entry
        if (viewType == 1) {
            val binding = RecycleItemFeedbackDialogTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FeedbackTitleViewHolder(binding)
        } else {
            val binding = RecycleItemFeedbackDialogItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FeedbackItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedbackTitleViewHolder) {
            holder.bindTitle(items[position])
        } else if (holder is FeedbackItemViewHolder) {
            holder.bindItem(items[position])
        }
    }

    /**
     * Always returns a new list, which is empty when nothing is checked. It holds the same item
     * objects, so later taps still change them.
     */
    fun getSelectedItems(): List<FeedbackItem> {
        val result = ArrayList<FeedbackItem>()
        items.filter { it.checked }
            .takeIf { it.isNotEmpty() }
            ?.apply { result.addAll(this) }
        return result
    }

    /**
     * checked is part of equals and hashCode, so an item's equality and hash change every time it
     * is toggled.
     */
    class FeedbackItem(val itemType: Int, val title: String, var checked: Boolean = false) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FeedbackItem) {
                return false
            }
            if (itemType != other.itemType) {
                return false
            }
            if (title != other.title) {
                return false
            }
            return checked == other.checked
        }

        override fun hashCode(): Int {
            val hash = StringHelper.combineHash(title, itemType * 31, 31)
            // Adds 1 only when checked, so equal items still get equal hashes.
            return hash + if (checked) 1 else 0
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecryptor.decrypt("a1ZTXFRSW1t3V1lSHkxPQ10N"))
            StringHelper.appendIntField(builder, itemType, "ARNCUUJfXQ0=")
            StringHelper.appendStringField(builder, title, "ARNfS2VWVFVQQhA=")
            // The builder is closed with ')' after the boolean field is appended.
            return StringHelper.appendBooleanAndEnd(builder, checked, ')')
        }
    }
}
