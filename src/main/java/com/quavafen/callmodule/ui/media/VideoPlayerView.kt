/*
 * Plays a theme's video into a TextureView through a BaseVideoPlayer and drives a play-button
 * overlay from pause and resume calls. init builds the player and wires its size, prepared and
 * state callbacks. The texture listener hands a Surface to the player once the view's texture
 * exists, and start resets the player, reattaches that Surface and loads the proxied URL on the
 * main thread. Two flags share control: isPause records a pause so that a late onPrepared pauses
 * again, and isUserPause makes pause() and onResume() do nothing until onResume(true) clears it.
 */
package com.quavafen.callmodule.ui.media

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import callshow.common.util.AudioFocusListener

import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ViewVideoPlayerBinding
import com.quavafen.callmodule.ui.view.BaseConstraintLayout
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.VideoCacheUtils
import com.quavafen.callshow.StringDecryptor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoPlayerView : BaseConstraintLayout<ViewVideoPlayerBinding> {

    /**
     * Receivers of pause, resume, buffering and rendering events, called in the order they were
     * added; add does not check for duplicates, so a listener added twice is called twice.
     */
    private val mOnVideoStateListeners = ArrayList<OnVideoStateListener>()
    private var loadCompleteListener: Runnable? = null
    private var isUserPause =
        false      //用户暂停标记, 为true时pause()和onResume()不再生效
    /**
     * Wraps the TextureView's texture and stays null until the texture becomes available, so a
     * start before then hands the player a null surface until the texture callback attaches one.
     */
    private var mSurface: Surface? = null
    private var data: ThemeData? = null
    private lateinit var player: BaseVideoPlayer
    /**
     * Set by pause(), pause(Boolean) and onPause(), and cleared only by onResume(); onPrepared
     * checks it so that a video which finishes preparing after a pause request does not keep
     * playing.
     */
    private var isPause: Boolean = false
    private lateinit var mPlayBtnAnimator: ObjectAnimator

    private var onVideoPrepared: OnVideoPrepared? = null
    /**
     * Index from the two-argument start, sent with each buffering and rendering event; it keeps
     * its last value, 0 at first, when the one-argument start is used.
     */
    private var position = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.view_video_player
    }

    override fun initBinding() {
        super.initBinding()
        val binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        // Created first because the callbacks registered below, and the texture listener, all call
        // into player.
        player = IjkVideoPlayer(context)
        initPlayBtnAnimator()
        player.setOnVideoSizeChangedListener(object : BaseVideoPlayer.OnVideoSizeChangedListener {
            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
                // Size changes go straight to the texture view; updateTextureViewSize is not
                // involved.
                binding.videoTexture.onVideoSizeChanged(videoWidth, videoHeight)
            }
        })

        binding.videoTexture.surfaceTextureListener = getSurfaceTextureListener()
        player.setOnVideoPreparedListener(object : BaseVideoPlayer.OnVideoPreparedListener {
            override fun onPrepared() {
                // Load-complete runs before the pause check, so the caller is notified even when
                // playback is paused straight away.
                onLoadCompleteListener()
                if (isPause) {
                    pause()
                }
            }
        })

        player.setOnVideoStateListener(object : BaseVideoPlayer.OnVideoStateListener {
            override fun onBufferingStart() {
                for (item in mOnVideoStateListeners) {
                    item.onBufferingStart(position)
                }
            }

            override fun onBufferingEnd() {
                for (item in mOnVideoStateListeners) {
                    item.onBufferingEnd(position)
                }
            }

            override fun onRenderingStart() {
                for (item in mOnVideoStateListeners) {
                    item.onRenderingStart(position)
                }
            }
        })
    }

    private fun getSurfaceTextureListener(): TextureView.SurfaceTextureListener {
        return object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                try {
                    // A new Surface is made each time a texture becomes available; if this throws,
                    // the exception is only printed and the player has no new surface.
                    mSurface = Surface(surface)
                    player.setSurface(mSurface)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Detaches the player before the texture goes away; returning true lets the
                // TextureView release the SurfaceTexture itself.
                player.setSurface(null)
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    private fun initPlayBtnAnimator() {
        // Animates three float properties of the play button together: two run 4 → 0.8 → 1 and the
        // third runs 0 → 1.
        mPlayBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivPlayBtn,
            PropertyValuesHolder.ofFloat(StringDecryptor.decrypt("XlBXVFNr"), 4f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(StringDecryptor.decrypt("XlBXVFNq"), 4f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(StringDecryptor.decrypt("TF9GUFc="), 0f, 1f)
        )
        // 150 ms on an accelerating curve; it is started only by pause(Boolean), and only when a
        // playing video is actually paused.
        mPlayBtnAnimator.duration = 150
        mPlayBtnAnimator.interpolator = AccelerateInterpolator()
    }

    //                初始化MediaPlayer
    fun start(data: ThemeData) {
        // data is stored before the empty-URL check, so isPlaying(themeData) compares against this
        // item even when nothing gets loaded.
        this.data = data
        val s = data.videoUrl
        if (TextUtils.isEmpty(s)) return
        requestAudioFocus()

        // The load is posted to the main dispatcher and runs after this call returns; start calls
        // made from the main thread run in order, so the later source is the one left loaded.
        GlobalScope.launch(Dispatchers.Main) {
            val videoPath = VideoCacheUtils.getProxyUrl(s)
            // Surface and mute state are applied again after reset, before the new source is set.
            player.reset()
            player.setSurface(mSurface)
            setIsMute(VideoItemView.isMute())

            try {
                player.setVideoSource(videoPath)
                player.playVideo()
                binding.ivPlayBtn.visibility = View.GONE
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // On a failed load the load-complete callback still fires, so callers waiting on
                // it get an answer; the play button keeps its previous visibility.
                onLoadCompleteListener()
            }
        }
    }

    fun start(data: ThemeData, position: Int) {
        this.data = data
        // Same flow as start(data), but it also records position for the state events.
        this.position = position
        val s = data.videoUrl
        if (s.isEmpty()) return
        requestAudioFocus()

        GlobalScope.launch(Dispatchers.Main) {
            val videoPath = VideoCacheUtils.getProxyUrl(s)
            player.reset()
            player.setSurface(mSurface)
            setIsMute(VideoItemView.isMute())

            try {
                player.setVideoSource(videoPath)
                player.playVideo()

                binding.ivPlayBtn.visibility = View.GONE
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                onLoadCompleteListener()
            }
        }
    }

    fun setOnVideoPrepared(onVideoPrepared: OnVideoPrepared) {
        this.onVideoPrepared = onVideoPrepared
    }

    private fun onLoadCompleteListener() {
        loadCompleteListener?.run()
    }

    fun isPlaying(themeData: ThemeData): Boolean {
        if (data == null) return false
        // Uses ThemeData equality, so the result is true only when themeData equals the last
        // started item and the player reports playing.
        return if (themeData == data) {
            player.isPlaying
        } else false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /*
         * isUserPause为true时视为用户暂停, 之后需调用onResume(true)才能恢复播放;
         */
    fun pause(isUserPause: Boolean) {
        // The flag is recorded even when nothing is playing, so a user pause made before playback
        // begins still blocks pause() and onResume() later.
        this.isUserPause = isUserPause
        isPause = true
        if (player.isPlaying) {
            player.pause()
            // Shows the play button and runs its animation; unlike pause(), this path does not
            // notify state listeners.
            binding.ivPlayBtn.visibility = View.VISIBLE
            mPlayBtnAnimator.start()
        }
    }

    fun pause() {
        // Ignored while a user pause is in effect, which leaves isPause unchanged too.
        if (isUserPause) return
        isPause = true
        if (player.isPlaying) {
            notifyPause()
            player.pause()
        }
    }

    /**
     * @param isCancelUserPause 用户暂停的操作是否要取消, 如果设置false, 则视为用户暂停, 此View将不会恢复播放;
     */
    fun onResume(isCancelUserPause: Boolean) {
        // true clears the user pause and resumes; false marks a user pause, so the following
        // onResume() returns at once and playback stays paused.
        isUserPause = !isCancelUserPause
        onResume()
    }

    fun onResume() {
        if (isUserPause) return
        isPause = false
        // The resume steps run only when the player is not playing; the mute state is read again
        // from VideoItemView and audio focus is requested again on each such resume.
        if (!player.isPlaying) {
            notifyResume()
            player.resume()
            setIsMute(VideoItemView.isMute())
            requestAudioFocus()

            binding.ivPlayBtn.visibility = View.GONE
        }
    }

    fun forcePause() {
        // Leaves isPause, isUserPause, the listeners and the play button unchanged, so a later
        // onPrepared or onResume() treats the view as not paused.
        player.pause()
    }

    fun reset() {
        // Clears the loaded source but keeps data, so isPlaying(themeData) can still match the old
        // item.
        player.reset()
        player.setSurface(mSurface)
    }

    fun onPause() {
        // Unlike pause(), this ignores isUserPause and notifies listeners even when the player was
        // not playing.
        isPause = true
        notifyPause()
        player.pause()
    }

    val isPlaying: Boolean
        get() {
            if (data == null) return false
            return player.isPlaying
        }

    fun release() {
        // Releases the player, then gives up the audio focus that requestAudioFocus took with the
        // same AudioFocusListener.
        player.release()

        //释放音频焦点
        (Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .abandonAudioFocus(AudioFocusListener)
    }

    fun getDuration(): Long {
        return player.duration
    }

    fun setIsMute(mIsMute: Boolean) {
        // Volume is all or nothing: 0 on both channels when muted, 1 otherwise.
        if (mIsMute) {
            player.setVolume(0f, 0f)
        } else {
            player.setVolume(1f, 1f)
        }
    }

    fun setLoadCompleteListener(preparedListener: Runnable) {
        loadCompleteListener = preparedListener
    }

    fun setLoadCompleteListener(preparedListener: Runnable, coverImg: ImageView) {
        loadCompleteListener = preparedListener
    }

    fun addOnVideoStateListener(listener: OnVideoStateListener) {
        mOnVideoStateListeners.add(listener)
    }

    fun removeVideoStateListener(listener: OnVideoStateListener) {
        mOnVideoStateListeners.remove(listener)
    }

    fun removeAllVideoStateListener() {
        mOnVideoStateListeners.clear()
    }

    private fun notifyPause() {
        for (item in mOnVideoStateListeners) {
            item.onUserPause()
        }
    }

    private fun notifyResume() {
        for (iterator in mOnVideoStateListeners) {
            iterator.onUserResume()
        }
    }

    /**
     * Asks for gain focus on the music stream; it is called from each start with a non-empty URL
     * and from each resume that runs, and the returned result is not checked.
     */
    private fun requestAudioFocus() {
        //请求音乐流的音频焦点
        (Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .requestAudioFocus(
                AudioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
    }

    /**
     * Computes a center-crop transform, e.g. a 1080×1920 view with a 1920×1080 video gives scaleX
     * 0.5625 and scaleY ≈ 1.778, so maxScale ≈ 1.778, sx ≈ 3.16 and sy = 1; the width is widened
     * to fill while the height fits.
     */
    private fun updateTextureViewSize(mVideoWidth: Double, mVideoHeight: Double) {
        val textureWidth = binding.videoTexture.width
        val textureHeight = binding.videoTexture.height
        // The pivot is the view center, truncated by integer division when a size is odd.
        val screenWidth = textureWidth / 2
        val screenHeight = textureHeight / 2
        val matrix = Matrix()
        val scaleX = 1.0f * textureWidth / mVideoWidth
        val scaleY = 1.0f * textureHeight / mVideoHeight
        val maxScale = Math.max(scaleX, scaleY)
        //计算宽高方向上的填充满区域的缩放系数
        val sx = (maxScale / scaleX).toFloat()
        val sy = (maxScale / scaleY).toFloat()
        //以视图中心点为中心进行缩放
        matrix.setScale(sx, sy, screenWidth.toFloat(), screenHeight.toFloat())
        //设置视频缩放变换
        binding.videoTexture.setTransform(matrix)
    }

    /**
     * Events go to listeners in the order they were added; position is the value from the last
     * two-argument start.
     */
    interface OnVideoStateListener {
        fun onUserPause()//用户暂停(包括手动暂停和自动暂停, 恢复时同理)
        fun onUserResume()//恢复
        fun onBufferingStart(position: Int)//缓冲开始
        fun onBufferingEnd(position: Int)//缓冲结束
        fun onRenderingStart(position: Int)//渲染开始
    }

    interface OnVideoPrepared {
        fun onPrepared()
    }

}
