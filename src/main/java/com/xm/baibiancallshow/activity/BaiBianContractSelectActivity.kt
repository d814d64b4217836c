/*
 * Shows the device's contacts in a list and saves the one the user picks under the
 * "key_flash_contract_id" preference. Once the "flash_contract" permission is granted, contacts
 * are read on a background thread. The row whose id matches the stored id is marked as selected,
 * and the list is passed to the adapter on the main thread. Row taps update selectedContractId,
 * and the OK button writes it back. mAdapter must be assigned in initView before the background
 * load reaches setData.
 */
package com.xm.baibiancallshow.activity

import android.provider.ContactsContract
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import callshow.common.util.PermissionRequester
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.baibiancallshow.adapter.BaiBianContractListAdapter
import com.xm.baibiancallshow.databinding.BaibianActivityContractSelectBinding
import com.xm.beikecallshow.bean.ContractInfo
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2
import com.obraren.tool.utils.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/baibian/BaibianContractSelectActivity")
class BaiBianContractSelectActivity : AbstractActivity<BaibianActivityContractSelectBinding>() {

    /**
     * Assigned in initView and used both by the row-click callback and at the end of
     * getAllContract.
     */
    private lateinit var mAdapter: BaiBianContractListAdapter
    /**
     * Holds the id that the OK button will save. It is seeded from the stored value during loading
     * and then changed by row taps.
     */
    private var selectedContractId = ""

    override fun initData() {
        PermissionRequester.request(this, "flash_contract", object : PermissionRequester.Callback() {
            override fun onGranted() {
                // The contacts query is a blocking ContentResolver call, so it runs on the IO
                // dispatcher rather than the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    getAllContract()
                }
            }
        })
    }

    override fun initView() {
        AppUtils2.setStatusBarMode(this, false)

        binding.ivBack.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.rlvContract.layoutManager = LinearLayoutManager(this)
        // isSelect is read before setSelectedPosition runs. Tapping the row that is already
        // selected therefore clears the id to empty, and tapping any other row takes that row's
        // id.
        mAdapter = BaiBianContractListAdapter { position, contractInfo ->
            selectedContractId = if (contractInfo.isSelect) "" else contractInfo.id
            mAdapter.setSelectedPosition(position)
        }
        binding.rlvContract.adapter = mAdapter

        binding.btnOk.setOnClickListener {
            // Saves whatever selectedContractId holds at this moment, including an empty value
            // after the selection was toggled off.
            MmkvStore.putString("key_flash_contract_id", selectedContractId)
            ToastUtils.showLong("保存成功")
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 查询所有联系人
     */
    private suspend fun getAllContract() {
        // Rows are sorted by display name using localized collation. A null cursor returns early,
        // so the adapter is never given data.
        val cursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null,
            null,
            ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
        ) ?: return
        cursor.use {
            val contractInfoList = arrayListOf<ContractInfo>()
            // An empty result skips the loop, and the adapter still receives an empty list.
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val displayNameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                do {
                    val contractId = cursor.getString(idColumn)
                    val displayName = cursor.getString(displayNameColumn)

                    var isCurrent = false
                    // The stored id is read again for each row. If it is "42" and this row's id is
                    // "42", the row is marked selected and selectedContractId becomes "42".
                    // Pressing OK without tapping anything then keeps the earlier choice.
                    if (contractId == MmkvStore.getString("key_flash_contract_id", "")) {
                        isCurrent = true
                        selectedContractId = contractId
                    }

                    contractInfoList.add(
                        ContractInfo(
                            id = contractId,
                            name = displayName,
                            isSelect = isCurrent
                        )
                    )
                } while (cursor.moveToNext())
            }
            cursor.close()
            // Adapter updates must happen on the main thread, so the code switches back from IO
            // here.
            withContext(Dispatchers.Main) {
                mAdapter.setData(contractInfoList)
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding = BaibianActivityContractSelectBinding.inflate(inflater)

    companion object {
        const val zeroValue = 0
    }
}
