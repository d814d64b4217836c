/*
 * Base list screen that inflates a shared layout with a back icon and a container, then fills that
 * container with the list fragment the subclass creates.
 */
package com.quavafen.callmodule.fakepage.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityBaseFakeVideoListBinding
import com.quavafen.callmodule.fakepage.fragment.BaseFakeVideoListFragment
import com.obraren.tool.base.activity.AbstractActivity

/**
 * 列表基类Activity
 */
abstract class BaseFakeVideoListActivity : AbstractActivity<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        // The cast in initView expects exactly this binding type, so a subclass that overrides
        // getBinding with another type would fail there.
        return ActivityBaseFakeVideoListBinding.inflate(inflater)
    }

    /**
     * 创建Fragment
     */
    abstract fun createContentFragment(): BaseFakeVideoListFragment<*>

    override fun initView() {
        (binding as ActivityBaseFakeVideoListBinding).backIcon.setOnClickListener(FinishOnClickListener(this))

        // createContentFragment is called on each initView, so every call adds a new fragment to
        // R.id.container, and the transaction is committed asynchronously.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, createContentFragment())
            .commit()
    }

    override fun initData() {

    }

    companion object {
        const val initialPosition = 0
    }
}
