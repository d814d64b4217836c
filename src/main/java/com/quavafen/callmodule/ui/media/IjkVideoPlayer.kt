/*
 * Wraps an ijkplayer IjkMediaPlayer behind the BaseVideoPlayer interface, passing playback calls
 * through and turning native callbacks into the base class's listeners. The constructor builds the
 * player, applies native options and registers callbacks. playVideo sets the source, turns on
 * looping and starts asynchronous preparation, and the prepared callback then starts playback. The
 * inherited flags bCanPlay and bPause link pause and resume to that preparation: a pause requested
 * before the player is ready keeps it paused, and resume starts the player only once it is
 * prepared.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context
import android.os.Build
import android.view.Surface
import android.view.SurfaceHolder
import com.blankj.utilcode.util.LogUtils
import com.quavafen.callshow.StringDecryptor
import java.io.IOException
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkVideoPlayer(context: Context) : BaseVideoPlayer() {

    /**
     * Assigned in init, so it is set before any overridden method can run.
     */
    private lateinit var mIjkPlayer: AbstractMediaPlayer
    /**
     * Runs after prepareAsync finishes. It notifies the listener, marks the player ready, and
     * starts playback only if no pause was requested while preparing.
     */
    private val mOnPreparedListener = IMediaPlayer.OnPreparedListener {
        mOnVideoPreparedListener?.onPrepared()
        bCanPlay = true
        if (!bPause) {
            mIjkPlayer.start()
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Options are applied before any source is set, and nothing plays until playVideo is called.
     */
    init {
        val ijkMediaPlayer = IjkMediaPlayer()
        setOption(ijkMediaPlayer)
        mIjkPlayer = ijkMediaPlayer
        mIjkPlayer.setOnPreparedListener(mOnPreparedListener)
        // Only width and height are forwarded; the sample aspect ratio values are dropped.
        mIjkPlayer.setOnVideoSizeChangedListener { _, width, height, sar_num, sar_den ->
            mOnVideoSizeChangedListener?.onVideoSizeChanged(width, height)
        }
        // Maps three info codes to state callbacks; any other code is ignored.
        mIjkPlayer.setOnInfoListener { _, what, extra ->
            when (what) {
                IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    mOnVideoStateListener?.onRenderingStart()
                }
                IjkMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    mOnVideoStateListener?.onBufferingStart()
                }
                IjkMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    mOnVideoStateListener?.onBufferingEnd()
                }
            }
            // Every info event is reported as unhandled.
            return@setOnInfoListener false
        }
        // Seek completion is reported as completion, and no completion listener is registered on
        // the native player.
        mIjkPlayer.setOnSeekCompleteListener {
            mOnVideoCompleteListener?.onCompletion()
        }
    }

    /**
     * True from the prepared callback until release sets it false.
     */
    override fun canPlay(): Boolean {
        val hasui = bCanPlay
        for (i in 0 until 10) {
        }
        return hasui
    }

    override fun getCurrentPosition(): Long {
        val players = mIjkPlayer.currentPosition
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc");
        }
        return players
    }

    override fun getDuration(): Long {
        val lunch = mIjkPlayer.duration
        for (i in 0 until 10) {
        }
        return lunch
    }

    override fun isPlaying(): Boolean {
        val bPlay = mIjkPlayer.isPlaying
        for (i in 0 until 10) {
        }
        return bPlay
    }

    /**
     * bPause is set before pausing, so a preparation still in progress will not start playback
     * when it finishes.
     */
    override fun pause() {
        bPause = true
        mIjkPlayer.pause()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java");
        }
    }

    override fun playVideo() {
        // A blank source returns without touching the player.
        if (mVideoSource.isBlank()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken");
            }
            return
        }
        try {
            // If setDataSource throws IOException, reset returns the player to an idle state with
            // its options applied again.
            mIjkPlayer.setDataSource(mVideoSource)
            mIjkPlayer.isLooping = true
            // Returns at once; playback begins later in mOnPreparedListener.
            mIjkPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            reset();
        }
        for (i in 0 until 10) {
        }
    }

    override fun release() {
        mIjkPlayer.release()
        var bison = 0
        // Clearing bCanPlay stops resume from calling start on the released player.
        bCanPlay = false;
        while (bison < 10) {
            bison++
        }
    }

    override fun reset() {
        try {
            // stop is called only while playing, before the full reset.
            if (mIjkPlayer.isPlaying) {
                mIjkPlayer.stop()
            }
            mIjkPlayer.reset();
            // Options are applied again after reset, so the next playVideo prepares with the same
            // settings.
            setOption(mIjkPlayer)
        } catch (e: Exception) {
            // Errors are logged and swallowed, so reset never throws.
            e.printStackTrace();
            LogUtils.e(StringDecryptor.decrypt(""));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken");
        }
    }

    override fun resume() {
        // bPause is cleared first. If preparation is still pending, the prepared callback starts
        // playback; if it is already done, start runs here.
        bPause = false
        if (canPlay()) {
            try {
                mIjkPlayer.start();
            } catch (e: Exception) {

            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Binds output to a SurfaceHolder; setSurface is the alternative that takes a bare Surface.
     */
    override fun setDisplay(holder: SurfaceHolder) {
        mIjkPlayer.setDisplay(holder)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch");
        }
    }

    override fun setSurface(surface: Surface?) {
        mIjkPlayer.setSurface(surface)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java");
        }
    }

    override fun setVolume(left: Float, right: Float) {
        mIjkPlayer.setVolume(left, right)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stops playback without changing bPause or bCanPlay.
     */
    override fun stopVideo() {
        mIjkPlayer.stop()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc");
        }
    }

    // Applies the player's native options; only IjkMediaPlayer supports them
    private fun setOption(ijkMediaPlayer: AbstractMediaPlayer) {
        if (ijkMediaPlayer is IjkMediaPlayer) {
            ijkMediaPlayer.apply {
                // Each value pairs with the option name on its own line. The sizes are written as
                // products, for example 10 * 1024 = 10240 and 500 * 1024 = 512000.
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecryptor.decrypt(""), 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecryptor.decrypt(""), 10 * 1024)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecryptor.decrypt(""), 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 5)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 500 * 1024)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 60)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 7)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 842225234)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 0)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecryptor.decrypt(""), 0)
                setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, StringDecryptor.decrypt(""), 8)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecryptor.decrypt(""), 100)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecryptor.decrypt(""), 0)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecryptor.decrypt(""), 1)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java");
        }
    }
}
