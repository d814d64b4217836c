/*
 * Wraps Android's MediaPlayer behind BaseVideoPlayer. The playback controls post a message id to
 * MediaHandler, which runs on the main looper and makes the matching MediaPlayer call. The
 * prepared callback sets bCanPlay and posts START unless bPause is set. Completion posts REPLAY,
 * so the video loops from the start. bCanPlay gates START and isPlaying, and STOP, RELEASE and
 * RESET clear it, so a source must be prepared again before playback can start.
 */
package com.quavafen.callmodule.ui.media

import android.annotation.TargetApi
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import com.quavafen.callshow.StringDecryptor

/** 基于系统播放器的封装
 */

class NativeVideoPlayer : BaseVideoPlayer() {
    /** handler 交互处理  */
    inner class MediaHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Only preparation starts here, and playback begins once onPrepared posts START;
                // an exception, such as setDataSource outside the idle state, is printed and
                // leaves bCanPlay unchanged.
                PLAY -> if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer?.setDataSource(mVideoSource)
                        mMediaPlayer?.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // START is dropped until preparation has set bCanPlay, so a resume that arrives
                // early does nothing, and onPrepared starts playback itself when bPause is false.
                START -> if (mMediaPlayer != null && canPlay()) {
                    mMediaPlayer?.start()
                }
                STOP -> if (mMediaPlayer != null) {
                    // The flag is cleared only if the player was playing, so stopping a paused
                    // player leaves bCanPlay set.
                    if (mMediaPlayer?.isPlaying == true) {
                        mMediaPlayer?.stop()
                        bCanPlay = false
                    }
                }
                PAUSE -> mMediaPlayer?.pause()
                RELEASE -> if (mMediaPlayer != null) {
                    mMediaPlayer?.release()
                    bCanPlay = false
                }
                REPLAY -> if (mMediaPlayer != null) {
                    try {
                        // Seeking to 0 and starting again makes playback loop; an
                        // IllegalStateException from a player that cannot play is printed and
                        // ignored.
                        mMediaPlayer?.seekTo(0)
                        mMediaPlayer?.start()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
                RESET -> if (mMediaPlayer != null) {
                    try {
                        // isPlaying is false unless bCanPlay is set; reset returns the player to
                        // the idle state so PLAY can set a new source.
                        if (isPlaying()) {
                            mMediaPlayer?.stop()
                        }
                        mMediaPlayer?.reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bCanPlay = false
                }
            }
        }

    }

    /** 视频加载回调  */
    private val mPreparedListener: MediaPlayer.OnPreparedListener =
        object : MediaPlayer.OnPreparedListener {
            // The external listener runs before bCanPlay is set, so canPlay called inside it still
            // returns the previous value.
            override fun onPrepared(mp: MediaPlayer) {
                if (mOnVideoPreparedListener != null) {
                    mOnVideoPreparedListener!!.onPrepared()
                }
                bCanPlay = true
                /**  视频加载完毕,调用播放  */
                if (!bPause) {
                    mHandler?.sendEmptyMessage(START)
                }
            }
        }
    /** 视频播放完毕回调  */
    private val mCompletedListener: MediaPlayer.OnCompletionListener =
        object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mHandler?.sendEmptyMessage(REPLAY)
            }
        }
    /** 出错回调  */
    private val mErrorListener: MediaPlayer.OnErrorListener =
        object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                // Returning false reports the error as unhandled, so MediaPlayer then calls the
                // completion listener, which posts REPLAY.
                return false
            }
        }

    /** handler 交互handler */
    private var mHandler: Handler? = null
    /** handler 线程 */
    private var mHandlerThread: HandlerThread? = null
    /** 系统播放器 */
    private var mMediaPlayer: MediaPlayer? = null

    init {
        // The thread name is produced at runtime by StringDecryptor.
        val threadName = StringDecryptor.decrypt("QFZSUVdsSFxST0hB")
        mHandlerThread =
            HandlerThread(threadName)
        mHandlerThread?.start()
        // Bound to the main looper, so every queued player action runs on the main thread in the
        // order it was posted.
        mHandler = MediaHandler(Looper.getMainLooper())
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setOnPreparedListener(mPreparedListener)
        mMediaPlayer?.setOnCompletionListener(mCompletedListener)
        mMediaPlayer?.setOnErrorListener(mErrorListener)
        mMediaPlayer?.setOnVideoSizeChangedListener { mp, width, height ->
            if (mOnVideoSizeChangedListener != null) {
                mOnVideoSizeChangedListener!!.onVideoSizeChanged(width, height)
            }
        }
        // Buffering and first-frame events are forwarded; other info codes are ignored, and false
        // reports them as unhandled.
        mMediaPlayer?.setOnInfoListener { mp, what, extra ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> if (mOnVideoStateListener != null) {
                    mOnVideoStateListener!!.onBufferingStart()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> if (mOnVideoStateListener != null) {
                    mOnVideoStateListener!!.onBufferingEnd()
                }
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> if (mOnVideoStateListener != null) {
                    mOnVideoStateListener!!.onRenderingStart()
                }
            }
            false
        }
    }

    override fun canPlay(): Boolean {
        return bCanPlay
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun getDuration(): Long {
        return if (mMediaPlayer == null) 0 else mMediaPlayer!!.duration.toLong()
    }

    override fun isPlaying(): Boolean {
        var isPlaying = false
        if (mMediaPlayer != null) {
            if (canPlay()) {
                try {
                    isPlaying = mMediaPlayer?.isPlaying() ?: false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return isPlaying
    }

    /**
     * bPause is set at once, before PAUSE is handled, so a pending preparation will not start
     * playback.
     */
    override fun pause() {
        bPause = true
        mHandler?.sendEmptyMessage(PAUSE)
    }

    override fun playVideo() {
        // A non-empty source still needs the player to be idle, for example after reset.
        if (TextUtils.isEmpty(mVideoSource)) {
            return
        }
        mHandler?.sendEmptyMessage(PLAY)
    }

    override fun release() {
        mHandler?.sendEmptyMessage(RELEASE)
        mHandlerThread?.quitSafely()
    }

    override fun reset() {
        mHandler?.sendEmptyMessage(RESET)
    }

    /**
     * Clearing bPause lets a later onPrepared start playback; this START only takes effect once
     * preparation has finished.
     */
    override fun resume() {
        bPause = false
        mHandler?.sendEmptyMessage(START)
    }

    /**
     * Unlike the playback controls, display and surface changes call the player directly, so they
     * apply at once.
     */
    override fun setDisplay(holder: SurfaceHolder) {
        mMediaPlayer?.setDisplay(holder)
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    override fun setSurface(surface: Surface?) {
        mMediaPlayer?.setSurface(surface)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mMediaPlayer!!.setVolume(leftVolume, rightVolume)
    }

    override fun stopVideo() {
        mHandler?.sendEmptyMessage(STOP)
    }

    /**
     * Message ids for MediaHandler, which compares them only for equality.
     */
    companion object {
        /** 播放  */
        private const val PLAY = 2
        /** 停止  */
        private const val STOP = 4
        /** 开始  */
        private const val START = 8
        /** 暂停  */
        private const val PAUSE = 16
        /** 释放player  */
        private const val RELEASE = 32
        /** 重播  */
        private const val REPLAY = 64
        /** reset时会先进行stop操作, 重置player  */
        private const val RESET = 128
    }
}
