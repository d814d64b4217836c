/*
 * Runs on every boolean emission. It always releases the fragment's resources first and shows a
 * long toast only when the value is true.
 */
package com.quavafen.callmodule.fakepage.fragment

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecryptor

class FakeVideoDetailToastObserver(
    @JvmField val fragment: BaseFakeVideoDetailFragment<*>
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.releaseResources()
        if (value) {
            ToastUtils.showLong(StringDecryptor.decrypt("y66T36KG0Je134+i04+E1bCg1ryy146z3o6F"))
        }
    }
}
