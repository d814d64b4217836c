/*
 * Wraps a view-binding layout in a ConstraintLayout: each constructor calls initBinding, adds
 * binding.root with MATCH_PARENT width and height, then passes the context and attributes to init.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class BaseConstraintLayout<V : ViewBinding> : ConstraintLayout {

    //调用initBinding后进行初始化
    lateinit var binding: V

    open fun initBinding() {
        //子类调用viewBinding初始化布局
    }

    abstract fun getLayoutId(): Int

    constructor(context: Context) : super(context) {
        baseInit(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        baseInit(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        baseInit(context, attributeSet)
    }

    /**
     * Runs inside this class's constructor, before any subclass property initializers, so
     * overrides of initBinding and init must not rely on subclass fields set in declarations.
     */
    private fun baseInit(context: Context, attributeSet: AttributeSet?) {
        initBinding()
        addView(binding.root, -1, -1)
        init(context, attributeSet)
    }

    abstract fun init(context: Context, attrs: AttributeSet?)

}
