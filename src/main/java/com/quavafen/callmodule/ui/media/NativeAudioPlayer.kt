/*
 * Wraps an Android MediaPlayer so that playback commands run on a dedicated HandlerThread. Public
 * methods mostly just post message codes, and MediaHandler makes the player calls one at a time,
 * in posting order. MediaPlayer callbacks feed back into the same queue: prepared and
 * seek-complete post START, and completion posts REPLAY when looping. User-facing listeners are
 * invoked on the main thread through ThreadUtils2. The inherited bCanPlay flag is set only when
 * preparation finishes and cleared by stop, reset and release; it gates start, isPlaying and
 * seekTo.
 */
package com.quavafen.callmodule.ui.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.utils.ThreadUtils2
import unnamed.StringHelper
import java.io.IOException

class NativeAudioPlayer : BaseAudioPlayer() {

    private var mHandlerThread: HandlerThread? = null
    private var mHandler: Handler? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var mOnCompletedListener: NativeAudioPlayer.OnCompletedListener? = null
    private var mOnErrorListener: NativeAudioPlayer.OnErrorListener? = null
    private var mOnStartListener: NativeAudioPlayer.OnStartListener? = null
    /**
     * Runs when prepareAsync finishes. It marks the player playable before queuing START, so the
     * START branch's canPlay check passes.
     */
    private val mPreparedListener: MediaPlayer.OnPreparedListener = MediaPlayer.OnPreparedListener { mediaPlayer ->
        bCanPlay = true
        mHandler?.sendEmptyMessage(START)
    }
    /**
     * On every completion, REPLAY is queued on the handler thread when looping, and the completion
     * listeners are still notified on the main thread.
     */
    private val mCompletedListener: MediaPlayer.OnCompletionListener = MediaPlayer.OnCompletionListener { mediaPlayer ->
        if (bLooping) {
            mHandler?.sendEmptyMessage(REPLAY)
        }
        ThreadUtils2.runOnMainThread(Runnable {
            mOnCompletedListener?.onPlayCompleted()
            mPlayStateListener?.onComplete()
        })
    }
    /**
     * Passes what and extra, joined by a separator, to the main thread. Returning false marks the
     * error as unhandled, so MediaPlayer then also invokes the completion listener.
     */
    private val mErrorListener: MediaPlayer.OnErrorListener = MediaPlayer.OnErrorListener { _, what, extra ->
        ThreadUtils2.runOnMainThread(Runnable {
            mOnErrorListener?.onError(StringHelper.newBuilderWithInt(what).append(StringDecryptor.decrypt("DQkW")).append(extra).toString())
        })
        false
    }
    /**
     * Any finished seek queues START, so a seek on a prepared but paused player resumes playback.
     */
    private val mOnSeekCompleteListener = MediaPlayer.OnSeekCompleteListener { _ ->
        mHandler?.sendEmptyMessage(START)
    }

    /**
     * Each code is a distinct single bit, but handleMessage matches them only by equality.
     */
    companion object {
        private const val PLAY = 1 shl 1
        private const val STOP = 1 shl 2
        private const val START = 1 shl 3
        private const val PAUSE = 1 shl 4
        private const val RELEASE = 1 shl 5
        private const val REPLAY = 1 shl 6
        private const val RESET = 1 shl 7
    }

    init {
        // The thread must be started before its looper is read, because an unstarted HandlerThread
        // yields a null looper and MediaHandler's looper!! would throw.
        mHandlerThread = HandlerThread(StringDecryptor.decrypt("QFZSUVdsSFxST0hB"))
        mHandlerThread?.apply {
            start()
        }
        mHandler = MediaHandler(mHandlerThread?.looper)
        // Listeners are registered once here and stay attached through stop and reset.
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setOnPreparedListener(mPreparedListener)
        mMediaPlayer?.setOnCompletionListener(mCompletedListener)
        mMediaPlayer?.setOnErrorListener(mErrorListener)
        mMediaPlayer?.setOnSeekCompleteListener(mOnSeekCompleteListener)
    }

    /**
     * Processes one message at a time on the handler thread, so state changes apply in the order
     * the public methods posted them.
     */
    inner class MediaHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PLAY -> {
                    if (null != mMediaPlayer) {
                        try {
                            // Uses the path stored by playAudio before PLAY was posted. Only
                            // IOException is caught, and bCanPlay stays false until the prepared
                            // listener fires.
                            mMediaPlayer?.setDataSource(mAudioSource)
                            mMediaPlayer?.prepareAsync()
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }
                STOP -> {
                    if (null != mMediaPlayer) {
                        // Only a playing player is stopped. A paused player keeps bCanPlay true,
                        // so a later START resumes it.
                        if (mMediaPlayer!!.isPlaying) {
                            mMediaPlayer!!.stop()
                            bCanPlay = false
                        }
                    }
                }
                START -> {
                    if (null != mMediaPlayer) {
                        // A START that arrives before preparation is ignored. For example,
                        // resume() called right after playAudio() does nothing, but the prepared
                        // listener posts its own START.
                        if (canPlay()) {
                            mMediaPlayer!!.start()
                            ThreadUtils2.runOnMainThread(Runnable {
                                mOnStartListener?.onStart(mMediaPlayer!!.duration)
                                mPlayStateListener?.onPlay()
                            })
                        }
                    }
                }
                PAUSE -> {
                    if (null != mMediaPlayer) {
                        if (mMediaPlayer!!.isPlaying) {
                            mMediaPlayer!!.pause()
                            if (mPlayStateListener != null) {
                                ThreadUtils2.runOnMainThread(Runnable {
                                    mPlayStateListener?.onPause()
                                })
                            }
                        }
                    }
                }
                RELEASE -> {
                    if (mMediaPlayer != null) {
                        // Nulling the player after release turns every later message into a no-op
                        // through the branches' null checks.
                        mMediaPlayer!!.release()
                        bCanPlay = false
                        mMediaPlayer = null
                    }
                }
                REPLAY -> {
                    if (mMediaPlayer != null) {
                        try {
                            mMediaPlayer!!.seekTo(0)
                            mMediaPlayer!!.start()
                            if (mPlayStateListener != null) {
                                ThreadUtils2.runOnMainThread(Runnable {
                                    mPlayStateListener?.onPlay()
                                })
                            }
                        } catch (ex: IllegalStateException) {
                            ex.printStackTrace()
                        }
                    }
                }
                RESET -> {
                    if (null != mMediaPlayer) {
                        try {
                            // Uses the outer isPlaying, which returns false while bCanPlay is
                            // false, so stop is skipped in that state. bCanPlay is cleared even if
                            // reset throws, so playback must be prepared again.
                            if (this@NativeAudioPlayer.isPlaying()) {
                                mMediaPlayer!!.stop()
                            }
                            mMediaPlayer!!.reset()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        bCanPlay = false
                    }
                }
            }
        }
    }

    override fun setLooping(looping: Boolean) {
        this@NativeAudioPlayer.bLooping = looping
    }

    /**
     * Runs on the caller's thread. It returns false when there is no player or preparation has not
     * finished, and any exception from the player also yields false.
     */
    override fun isPlaying(): Boolean {
        var ret = false
        if (mMediaPlayer != null) {
            if (canPlay()) {
                try {
                    ret = mMediaPlayer!!.isPlaying
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return ret
    }

    override fun canPlay(): Boolean {
        return bCanPlay
    }

    override fun stopAudio() {
        mHandler?.sendEmptyMessage(STOP)
    }

    override fun resume() {
        mHandler?.sendEmptyMessage(START)
    }

    override fun pause() {
        mHandler?.sendEmptyMessage(PAUSE)
    }

    override fun reset() {
        mHandler?.sendEmptyMessage(RESET)
    }

    /**
     * quitSafely still lets the already queued RELEASE run before the looper stops. Messages
     * posted after this call are not delivered.
     */
    override fun release() {
        mHandler?.sendEmptyMessage(RELEASE)
        mHandlerThread?.quitSafely()
    }

    override fun playAudio(path: String?) {
        // Null or empty paths return without storing a source or queuing PLAY.
        if (TextUtils.isEmpty(path)) {
            return
        }
        this@NativeAudioPlayer.mAudioSource = path
        mHandler?.sendEmptyMessage(PLAY)
    }

    /**
     * Calls the player directly on the caller's thread. Once the seek completes, the seek listener
     * queues START.
     */
    override fun seekTo(pos: Int) {
        if (mMediaPlayer != null) {
            if (canPlay()) {
                try {
                    mMediaPlayer!!.seekTo(pos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Gives the remaining time in milliseconds, for example duration 30000 and position 12000 give
     * 18000. Returns 0 once the player has been released.
     */
    fun getDurationNoFormat(): Int {
        var dura = 0
            if (mMediaPlayer != null) {
                dura = mMediaPlayer!!.duration - mMediaPlayer!!.currentPosition
            }
        return dura
    }

    /**
     * 设置音量
     */
    override fun setVolume(left: Float, right: Float) {
        mMediaPlayer?.setVolume(left, right)
    }

    /**
     * Posts the same STOP message as stopAudio.
     */
    fun stop() {
        mHandler?.sendEmptyMessage(STOP)
    }

    fun setOnCompletedListener(listener: NativeAudioPlayer.OnCompletedListener?) {
        mOnCompletedListener = listener
    }

    fun setOnErrorListener(listener: NativeAudioPlayer.OnErrorListener?) {
        mOnErrorListener = listener
    }

    /**
     * The listener set here is called each time the START branch actually starts the player, not
     * when preparation ends.
     */
    fun setOnPrepareListener(listener: NativeAudioPlayer.OnStartListener?) {
        mOnStartListener = listener
    }

    interface OnStartListener {
        /**
         * Receives MediaPlayer.duration in milliseconds, read on the main thread just after start.
         */
        fun onStart(duration: Int)
    }

    interface OnCompletedListener {
        fun onPlayCompleted()
    }

    interface OnErrorListener {
        fun onError(msg: String?)
    }
}
