/*
 * Supplies AbstractFragment with this screen's view by inflating FragmentCustomBinding and
 * returning it as a plain ViewBinding.
 */
package com.quavafen.callmodule.custom

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.databinding.FragmentCustomBinding
import com.obraren.tool.base.fragment.AbstractFragment

class CustomFragment: AbstractFragment<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Only the inflater is passed, so the layout is inflated without the container as its
        // parent and is not attached to it here.
        val binding = FragmentCustomBinding.inflate(inflater)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
