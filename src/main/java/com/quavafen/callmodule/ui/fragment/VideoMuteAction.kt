/*
 * Callable that mutes the fragment's video player when invoked.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 静音视频操作类
 */
class VideoMuteAction(private val fragment: ThemeShowFragment) : () -> Unit {
    override fun invoke() {
        fragment.videoPlayerView.setIsMute(true)
    }
}
