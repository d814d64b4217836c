package com.quavafen.callmodule.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R

/**
 * A dialog whose content is a view binding: the subclass makes the binding (initBinding), then fills it (initView);
 * the window is sized by setWindowSize (a centred card by default).
 */
abstract class BindingDialog<VB : ViewBinding>(context: Context, themeResId: Int = R.style.p4_BindingDialog) :
    Dialog(context, themeResId) {

    lateinit var binding: VB

    abstract fun initBinding()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initBinding()
        setContentView(binding.root)
        setWindowSize()
        initView()
    }

    /** Shows the dialog and gives its binding (made as it is shown). */
    fun showAndGetBinding(): VB {
        show()
        return binding
    }

    open fun setWindowSize() {
        val params = window?.attributes ?: return
        params.width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
