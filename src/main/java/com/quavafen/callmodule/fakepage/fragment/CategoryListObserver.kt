/*
 * Observes category lists and hands each emitted list to the fragment's adapter through setData.
 */
package com.quavafen.callmodule.fakepage.fragment

import androidx.lifecycle.Observer
import com.quavafen.callmodule.ringtone.bean.CategoryBean

class CategoryListObserver(
    @JvmField val fragment: BaseFakeCategoryFragment<*, *>
) : Observer<List<CategoryBean>> {
    override fun onChanged(value: List<CategoryBean>) {
        fragment.adapter.setData(value)
    }
}
