/*
 * On pull-to-refresh, requests page 1 of the fragment's current category and passes the fragment's
 * layout resource id as the third argument.
 */
package com.quavafen.callmodule.fakepage.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CategoryRefreshListener(
    @JvmField val fragment: BaseFakeCategoryDetailFragment<*, *>
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.requestFakeThemeDataList(
            fragment.categoryId,
            1,
            fragment.getLayoutResId()
        )
    }
}
