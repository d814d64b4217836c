/*
 * Binds contact rows in one of two modes: selection, where tapping a row flips the item's select
 * flag and redraws that row, and modification, where a button closes the stored activity.
 * newInstance stores the activity and the mode in the companion object, which every instance
 * shares, and picks the matching layout. convert then reads the mode on each bind to choose the
 * bind method.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecryptor

/**
 * 联系人列表适配器
 */
class ContactAdapter(layoutResId: Int, data: MutableList<ContactInfo>?)
    : BaseQuickAdapter<ContactInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Mode values; convert treats any value other than MODIFY as selection mode.
     */
    interface Type {
        companion object {

            /**
             * 可选择联系人
             */
            const val SELECT = 0

            /**
             * 可修改联系人
             */
            const val MODIFY = 1
        }
    }

    /**
     * Optional: both bind methods check isInitialized before calling it, so leaving it unset only
     * skips the callback.
     */
    lateinit var mOnItemClickListener: com.chad.library.adapter.base.listener.OnItemClickListener

    private var mAdapterType = Type.SELECT

    private fun convertModify(helper: BaseViewHolder, item: ContactInfo) {
        val nameTv = helper.getView<TextView>(R.id.tv_name)
        val phoneTv = helper.getView<TextView>(R.id.tv_phone_number)
        val stateTv = helper.getView<TextView>(R.id.tv_state)
        val modifyTv = helper.getView<TextView>(R.id.btn_modify)
        nameTv.text = item.name
        phoneTv.text = item.phoneNum
        // State 1 shows the contact's theme; any other state shows a fixed decrypted label.
        stateTv.text = if (item.state == 1) item.theme else StringDecryptor.decrypt("")
        modifyTv.text = StringDecryptor.decrypt(if (item.state == 1) "" else "")
        // Finishes the activity most recently passed to newInstance, because that reference is
        // shared across all instances.
        modifyTv.setOnClickListener {
            mActivity.finish()
        }
        helper.itemView.setOnClickListener {
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(
                    this@ContactAdapter,
                    helper.itemView,
                    helper.adapterPosition
                );
            }
        }
    }

    private fun convertSelect(helper: BaseViewHolder, item: ContactInfo) {
        // Colors are decrypted and parsed on every bind; text that is not a color makes
        // Color.parseColor throw.
        val nameSelect = Color.parseColor(StringDecryptor.decrypt(""))
        val nameUnSelect = Color.parseColor(StringDecryptor.decrypt(""))
        val detailSelect = Color.parseColor(StringDecryptor.decrypt(""))

        val nameTv = helper.getView<TextView>(R.id.tv_name)
        val phoneTv = helper.getView<TextView>(R.id.tv_phone_number)
        val stateTv = helper.getView<TextView>(R.id.tv_state)
        val cb = helper.getView<ImageView>(R.id.iv_select)
        nameTv.text = item.name
        phoneTv.text = item.phoneNum
        stateTv.text = if (item.state == 1) item.theme else StringDecryptor.decrypt("")

        cb.isSelected = item.select

        // Selected rows use one color for all three texts; unselected rows give the name its own
        // color and the phone and state another.
        nameTv.setTextColor(if (item.select) detailSelect else nameSelect)
        phoneTv.setTextColor(if (item.select) detailSelect else nameUnSelect)
        stateTv.setTextColor(if (item.select) detailSelect else nameUnSelect)
        helper.itemView.setOnClickListener {
            // Flipping the model flag before the callback lets the listener read the new value,
            // and notifyItemChanged then rebinds the row so the check icon and colors follow it.
            item.select = !item.select

            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(
                    this@ContactAdapter,
                    helper.itemView,
                    helper.adapterPosition
                );
            }
            notifyItemChanged(helper.adapterPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ContactInfo) {
        if (mAdapterType == Type.MODIFY)
            convertModify(holder, item)
        else
            convertSelect(holder, item)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var mActivity: Activity

        private var mType = Type.SELECT

        fun newInstance(data: List<ContactInfo>, type: Int, activity: Activity): ContactAdapter {
            mActivity = activity
            mType = type
            // Each call overwrites the shared activity and mode, and copies the data into a new
            // list so later changes to the caller's list don't reach the adapter.
            val adapter = if (mType == Type.MODIFY)
                ContactAdapter(R.layout.item_contact_modify, data.toMutableList())
            else
                ContactAdapter(R.layout.item_contact_select, data.toMutableList())
            adapter.mAdapterType = type
            return adapter

        }
    }
}
