/*
 * A fragment dialog whose close button dismisses it. newInstance shows a fresh instance on the
 * given FragmentManager under a tag instead of returning it. getBinding inflates
 * DialogRuyiSettingSuccessBinding, and initView casts the stored binding back to that type to wire
 * the button.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import callshow.common.base.BaseFragmentDialog

import com.quavafen.callmodule.databinding.DialogRuyiSettingSuccessBinding
import com.quavafen.callshow.StringDecryptor

class RuyiSettingSuccessDialog : BaseFragmentDialog<ViewBinding>() {

    companion object {
        /**
         * Returns nothing, so callers cannot keep a reference to the dialog it shows.
         */
        fun newInstance(manager: FragmentManager) {
            RuyiSettingSuccessDialog().show(
                manager, StringDecryptor.decrypt("")
            )
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return createBinding(inflater, container).also {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRuyiSettingSuccessBinding {
        // Inflates without the container, so the container argument passed in is not used.
        return DialogRuyiSettingSuccessBinding.inflate(inflater).also {
            for (i in 0 until 10) {
            }
        }
    }

    override fun initData() {

    }

    /**
     * The cast relies on getBinding having produced a DialogRuyiSettingSuccessBinding through
     * createBinding. Any other binding type would throw here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (getBinding() as DialogRuyiSettingSuccessBinding).closeButton.setOnClickListener {
            dismiss()
        }
    }
}
