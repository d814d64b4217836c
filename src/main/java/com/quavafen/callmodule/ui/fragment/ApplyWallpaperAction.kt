/*
 * Callable that makes the fragment's view model apply the wallpaper through the host activity.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 应用壁纸操作类
 */
class ApplyWallpaperAction(private val fragment: ThemeShowFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.applyWallpaper(fragment.requireActivity())
    }
}
