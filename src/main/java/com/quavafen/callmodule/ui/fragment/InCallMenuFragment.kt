/*
 * Inflates the in-call menu layout that DialFragment places in its container; initView adds no
 * behaviour, so only the layout's own content appears.
 */
package com.quavafen.callmodule.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavafen.callmodule.databinding.FragmentIncallMenuBinding
import com.quavafen.callmodule.simple.base.SimpleFragment

class InCallMenuFragment : SimpleFragment<FragmentIncallMenuBinding>() {
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = FragmentIncallMenuBinding.inflate(layoutInflater, container, false)
        this.binding = binding
    }

    override fun initView() {
    }
}
