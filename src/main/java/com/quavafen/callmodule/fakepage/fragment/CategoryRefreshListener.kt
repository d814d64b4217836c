package com.quavafen.callmodule.fakepage.fragment

import unnamed.RefreshLayout
import unnamed.RefreshListener

class CategoryRefreshListener(
    @JvmField val fragment: BaseFakeCategoryDetailFragment
) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.requestFakeThemeDataList(
            fragment.categoryId,
            1,
            fragment.layoutResId
        )
    }
}
