/*
 * Lists DelayData rows as a title with a selection icon and hands the tapped row's DelayData to
 * itemClick through a DelayClickListener. The adapter never changes isSelect itself, so an icon
 * only changes when its row is rebound, for example after setData.
 */
package com.xm.baibiancallshow.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianRecycleItemDelayBinding

class BaiBianDelayAdapter(
    private val itemClick: (DelayData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<DelayData> = mutableListOf()


    class DelayViewHolder(private val binding: BaibianRecycleItemDelayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_TYPE = 0
        }

        fun bind(data: DelayData, itemClick: (DelayData) -> Unit) {
            with(binding) {
                titleText.text = data.title
                if (data.isSelect) {
                    selectImage.setImageResource(R.drawable.baibian_icon_delay_select)
                } else {
                    selectImage.setImageResource(R.drawable.baibian_icon_delay_unselect)
                }
                root.setOnClickListener(DelayClickListener(itemClick, data))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DelayData>) {
        items.clear()
        items.addAll(list)
        // Every row is redrawn, because setData replaces the list as a whole.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = BaibianRecycleItemDelayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DelayViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as DelayViewHolder).bind(items[position], itemClick)
    }

    /**
     * time is not shown in the row; it travels with the item to the click callback.
     */
    data class DelayData(val title: String, val time: Long, var isSelect: Boolean)
}
