package com.quavafen.callmodule.ui.permission

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * A headless fragment that a special-permission page is started from (system setting, floating window): it hands
 * the page's result (request code, result code, data) to the one who asked.
 */
class SpecialPermissionFragment : Fragment() {

    private var result: ((Int, Int, Intent?) -> Unit)? = null

    fun setResult(result: (Int, Int, Intent?) -> Unit) {
        this.result = result
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        result?.invoke(requestCode, resultCode, data)
    }
}
