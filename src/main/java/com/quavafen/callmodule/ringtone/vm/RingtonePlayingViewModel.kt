package com.quavafen.callmodule.ringtone.vm

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.PlayingState

/**
 * The ringtone player shared by the ringtone pages of one activity: a play list (the list of one category), the
 * position in it, play/pause/next/previous, the title and the progress (0..1) of what plays.
 */
class RingtonePlayingViewModel : ViewModel(), DefaultLifecycleObserver {

    private val playingState = MutableLiveData(PlayingState(-1, false, -1))
    private val ringtoneTitle = MutableLiveData<String>()
    private val playProgress = MutableLiveData(0f)

    val playingLiveData: LiveData<PlayingState> get() = playingState

    private var categoryId = -1
    private var playList: List<ThemeData> = emptyList()
    private var position = -1
    private var player: MediaPlayer? = null
    private var pausedByLifecycle = false
    private var preparing = false

    private val handler = Handler(Looper.getMainLooper())
    private val progressTask = object : Runnable {
        override fun run() {
            player?.let {
                if (it.isPlaying && it.duration > 0) {
                    playProgress.value = it.currentPosition.toFloat() / it.duration
                }
            }
            handler.postDelayed(this, 500)
        }
    }

    fun getPlayingState(): LiveData<PlayingState> = playingState
    fun getRingtoneTitle(): LiveData<String> = ringtoneTitle
    fun getPlayProgress(): LiveData<Float> = playProgress

    fun setCategoryId(id: Int) {
        if (categoryId == -1) categoryId = id
    }

    /** Takes the list of a category as the play list and plays its item at position (none when it is -1). */
    fun startPlaying(categoryId: Int, list: List<ThemeData>, position: Int) {
        this.categoryId = categoryId
        playList = ArrayList(list)
        if (position in playList.indices) {
            playAt(position)
        } else {
            this.position = -1
        }
    }

    /** Plays this theme of the category (its place in the play list). */
    fun playTheme(categoryId: Int, theme: ThemeData) {
        val index = playList.indexOf(theme)
        if (index >= 0 && (this.categoryId != categoryId || index != position || player == null)) {
            this.categoryId = categoryId
            playAt(index)
        }
    }

    /** The list grew (a page more): keep playing where it plays. */
    fun syncPlaying(categoryId: Int, list: List<ThemeData>) {
        if (this.categoryId == categoryId) {
            playList = ArrayList(list)
        }
    }

    /** Back on a category: take its list, and show (or start, when autoPlay and nothing plays) its item. */
    fun restorePlaying(categoryId: Int, list: List<ThemeData>, position: Int, autoPlay: Boolean) {
        if (this.categoryId == categoryId && player != null) {
            playList = ArrayList(list)
            playingState.value = PlayingState(categoryId, player?.isPlaying == true, this.position)
            return
        }
        if (this.categoryId == -1 || this.categoryId == categoryId) {
            this.categoryId = categoryId
            playList = ArrayList(list)
            this.position = if (position in playList.indices) position else -1
            if (this.position >= 0) {
                ringtoneTitle.value = titleOf(playList[this.position])
                if (autoPlay && player == null) {
                    playingState.value = PlayingState(categoryId, false, this.position)
                }
            }
        }
    }

    fun play() {
        val p = player
        if (p != null) {
            p.start()
            publish(true)
        } else if (position in playList.indices) {
            playAt(position)
        } else if (playList.isNotEmpty()) {
            playAt(0)
        }
    }

    fun pause() {
        player?.let {
            if (it.isPlaying) it.pause()
        }
        publish(false)
    }

    fun stop() {
        release()
        publish(false)
    }

    fun playNext() {
        if (playList.isEmpty()) return
        playAt(if (position + 1 < playList.size) position + 1 else 0)
    }

    fun playPrevious() {
        if (playList.isEmpty()) return
        playAt(if (position > 0) position - 1 else playList.size - 1)
    }

    private fun playAt(index: Int) {
        release()
        position = index
        val theme = playList[index]
        ringtoneTitle.value = titleOf(theme)
        playProgress.value = 0f
        val source = theme.videoUrl ?: theme.ringUrl
        if (source.isNullOrEmpty()) {
            publish(false)
            return
        }
        val p = MediaPlayer()
        player = p
        try {
            p.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            p.setDataSource(source)
            p.setOnPreparedListener {
                preparing = false
                if (!pausedByLifecycle) {
                    it.start()
                    publish(true)
                }
            }
            p.setOnCompletionListener { playNext() }
            p.setOnErrorListener { _, _, _ ->
                release()
                publish(false)
                true
            }
            preparing = true
            p.prepareAsync()
            publish(true)
            handler.removeCallbacks(progressTask)
            handler.post(progressTask)
        } catch (e: Exception) {
            release()
            publish(false)
        }
    }

    private fun titleOf(theme: ThemeData) = theme.songName ?: theme.title ?: ""

    private fun publish(isPlaying: Boolean) {
        playingState.value = PlayingState(categoryId, isPlaying, position)
    }

    private fun release() {
        handler.removeCallbacks(progressTask)
        player?.release()
        player = null
        preparing = false
    }

    override fun onPause(owner: LifecycleOwner) {
        if (player?.isPlaying == true || (player != null && preparing)) {
            pausedByLifecycle = true
            pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            if (preparing) publish(true) else play()
        }
    }

    override fun onCleared() {
        release()
    }
}
