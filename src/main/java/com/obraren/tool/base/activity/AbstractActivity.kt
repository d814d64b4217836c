package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity laid out by its view binding: it inflates the binding, shows it, then sets up the views and the data. */
abstract class AbstractActivity<T : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: T

    abstract fun getBinding(inflater: LayoutInflater): ViewBinding

    abstract fun initView()

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater) as T
        setContentView(binding.root)
        initView()
        initData()
    }
}
