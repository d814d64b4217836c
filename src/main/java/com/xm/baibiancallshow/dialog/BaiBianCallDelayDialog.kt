/*
 * Shows a list of fixed delay choices and saves the one the user taps into the shared timestamp
 * property, then closes. initView creates delayAdapter with the tap callback, and initData fills
 * that adapter, so initView must run first or the lateinit field throws. Each row's selected flag
 * comes from comparing its time with the current timestamp, which lets the stored choice show as
 * marked when the dialog opens again. The close icon only dismisses and leaves timestamp as it
 * was.
 */
package com.xm.baibiancallshow.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import callshow.common.base.BaseFragmentDialog
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.adapter.BaiBianDelayAdapter
import com.xm.baibiancallshow.databinding.BaibianDialogCallDelayBinding
import unnamed.timestamp

class BaiBianCallDelayDialog : BaseFragmentDialog<BaibianDialogCallDelayBinding>() {

    companion object {
        const val DEFAULT_DELAY_INDEX = 0
    }

    private lateinit var delayAdapter: BaiBianDelayAdapter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BaibianDialogCallDelayBinding {
        return BaibianDialogCallDelayBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(DelayDismissClickListener(this))
        val recyclerView = binding.rlvDelay
        // The tap callback stores the row's time, for example 30000L for the third row, and then
        // dismisses, so the value is saved before the dialog goes away.
        delayAdapter = BaiBianDelayAdapter {
            timestamp = it.time
            dismiss()
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = delayAdapter
    }

    override fun initData() {
        // Times are in milliseconds, so 10000L is 10 s and 300000L is 5 min. A row is flagged
        // current only on an exact match, so a stored timestamp not in this list, such as 15000L,
        // leaves every row unmarked.
        val delayList = arrayListOf(
            BaiBianDelayAdapter.DelayData("立刻", 0L, isCurrentDelay(0L)),
            BaiBianDelayAdapter.DelayData("10秒后", 10000L, isCurrentDelay(10000L)),
            BaiBianDelayAdapter.DelayData("30秒后", 30000L, isCurrentDelay(30000L)),
            BaiBianDelayAdapter.DelayData("60秒后", 60000L, isCurrentDelay(60000L)),
            BaiBianDelayAdapter.DelayData("5分钟后", 300000L, isCurrentDelay(300000L)),
            BaiBianDelayAdapter.DelayData("10分钟后", 600000L, isCurrentDelay(600000L))
        )
        delayAdapter.setData(delayList)
    }

    private fun isCurrentDelay(time: Long): Boolean {
        return timestamp == time
    }

    /**
     * Insets the dialog by the same dimension on left and right, with no vertical padding.
     */
    override fun getPadding(): Rect {
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.base_dp_32)
        return Rect(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun isCanceledOnTouchOutsize(): Boolean {
        return true
    }
}
