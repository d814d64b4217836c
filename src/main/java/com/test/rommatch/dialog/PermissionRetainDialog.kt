package com.test.rommatch.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.test.rommatch.R

/**
 * The permission guides' "turn the permission on after all?" pop-up: a text, a close button, a give-up and an open
 * button. A subclass may change the texts (init, with the pop-up's view) and handles the clicks (onClick, with the id
 * of the button). Written by h3 (the smallest form its callers need; com.test.rommatch is h4's).
 */
abstract class PermissionRetainDialog(private val hostActivity: FragmentActivity) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_permission_retain, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        for (id in intArrayOf(R.id.close_iv, R.id.giveup, R.id.open)) {
            view.findViewById<View>(id)?.setOnClickListener { onClick(it.id) }
        }
    }

    open fun init(view: View?) {
    }

    open fun onClick(viewId: Int) {
    }

    /** Shows the pop-up over the activity it was made for. */
    fun show(tag: String?) = show(hostActivity.supportFragmentManager, tag)
}
