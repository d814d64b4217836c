package com.quavafen.callmodule.fakepage.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RefreshListener

class CategoryRefreshListener(
    @JvmField val fragment: BaseFakeCategoryDetailFragment<*, *>
) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.requestFakeThemeDataList(
            fragment.categoryId,
            1,
            fragment.getLayoutResId()
        )
    }
}
