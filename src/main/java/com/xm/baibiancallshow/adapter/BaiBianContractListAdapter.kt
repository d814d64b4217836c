/*
 * Shows a selectable list of ContractInfo rows and tracks which single row is selected. setData
 * copies the list and takes the selection from the first row whose isSelect is true. Each bound
 * row gets a ContractClickListener carrying its position and item. The click callback is expected
 * to call setSelectedPosition, which flips isSelect on the old and new rows and redraws only those
 * rows.
 */
package com.xm.baibiancallshow.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianRecycleItemContractBinding
import com.xm.beikecallshow.bean.ContractInfo

class BaiBianContractListAdapter(
    private val onItemClick: (Int, ContractInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into items of the selected row, or -1 when none is selected; it is kept in step with
     * isSelect by setData and setSelectedPosition.
     */
    private var selectedPosition: Int = -1

    private val items: MutableList<ContractInfo> = mutableListOf()

    class ContractItemViewHolder(private val binding: BaibianRecycleItemContractBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_TYPE = 0
        }

        // The avatar and tick icons both follow bean.isSelect, so any change to that flag only
        // shows after this row is rebound.
        fun bind(position: Int, bean: ContractInfo, onItemClick: (Int, ContractInfo) -> Unit) {
            with(binding) {
                nameText.text = bean.name
                if (bean.isSelect) {
                    avatarImage.setImageResource(R.drawable.baibian_icon_contract_avatar_select)
                    selectImage.setImageResource(R.drawable.baibian_icon_contract_select)
                } else {
                    avatarImage.setImageResource(R.drawable.baibian_icon_contract_avatar_unselect)
                    selectImage.setImageResource(R.drawable.baibian_icon_contract_unselect)
                }
                // The position is fixed when the row is bound; a row moved without being rebound
                // would report its old index.
                root.setOnClickListener(ContractClickListener(onItemClick, position, bean))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ContractInfo>) {
        items.clear()
        items.addAll(list)
        // Gives -1 when no item is selected; if several are marked, only the first is tracked.
        selectedPosition = items.indexOfFirst {
            it.isSelect
        }
        // A full refresh is needed because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = BaibianRecycleItemContractBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContractItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ContractItemViewHolder).bind(position, items[position], onItemClick)
    }

    // Toggles the previously selected item, then the new one if it differs.
    fun setSelectedPosition(position: Int) {
        // Guards against an index made stale when setData shrank the list.
        if (selectedPosition != -1 && selectedPosition < items.size) {
            items[selectedPosition].isSelect = !items[selectedPosition].isSelect
            notifyItemChanged(selectedPosition)
        }

        if (selectedPosition != position && position != -1 && position < items.size) {
            items[position].isSelect = !items[position].isSelect
            notifyItemChanged(position)
        }
        // Example: with row 2 selected, a tap on row 5 clears row 2, marks row 5 and stores 5; a
        // second tap on row 5 clears it and stores -1.
        selectedPosition = if (selectedPosition == position) -1 else position
    }
}
