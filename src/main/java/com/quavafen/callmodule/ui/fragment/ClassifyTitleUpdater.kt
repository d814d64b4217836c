/*
 * Puts the view model's classify title onto the list item at the current position, but only when
 * that item's view is a VideoItemView.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.ui.view.VideoItemView

/**
 * 分类标题更新处理类
 */
class ClassifyTitleUpdater(private val fragment: ThemeShowFragment) {
    fun run() {
        // 如果当前播放位置有效，则更新视频分类标题
        if (fragment.viewModel.currentPosition > 0) {
            // 如果 findViewByPosition 返回可视项视图，使用 setClassifyTitle 更新标题
            if (fragment.layoutManager.findViewByPosition(fragment.viewModel.currentPosition) is VideoItemView) {
                (fragment.layoutManager.findViewByPosition(fragment.viewModel.currentPosition) as VideoItemView?)?.setClassifyTitle(
                    fragment.viewModel.classifyTitle
                )
            }
        }
    }
}
