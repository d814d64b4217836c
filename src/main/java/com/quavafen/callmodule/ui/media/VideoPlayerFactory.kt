/*
 * Supplies BaseVideoPlayer instances; both methods return a new IjkVideoPlayer for the given
 * context.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context

/**
 * 视频播放器工厂
 */

object VideoPlayerFactory {
    /**
     * 创建默认视频播放器
     */
    fun createDefaultVideoPlayer(context: Context): BaseVideoPlayer {
        return IjkVideoPlayer(context)
    }

    /**
     * 创建视频播放器
     */
    fun createVideoPlayer(context: Context): BaseVideoPlayer {
        return IjkVideoPlayer(context)
    }
}
