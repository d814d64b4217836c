package callshow.common.function.player

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/** Plays the app's short voice guides (raw audio resources), one at a time. */
object XPlayer {

    private var player: MediaPlayer? = null

    /** Plays [rawRes], stopping a guide that is still playing. Returns false if it can't play. */
    @JvmStatic
    @Synchronized
    fun play(context: Context, @RawRes rawRes: Int): Boolean {
        stop()
        val mediaPlayer = try {
            MediaPlayer.create(context.applicationContext, rawRes)
        } catch (e: Exception) {
            null
        } ?: return false
        mediaPlayer.setOnCompletionListener { finished ->
            synchronized(this) {
                if (player === finished) player = null
            }
            finished.release()
        }
        player = mediaPlayer
        mediaPlayer.start()
        return true
    }

    /** Stops and releases the guide that is playing, if any. */
    @JvmStatic
    @Synchronized
    fun stop() {
        player?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        player = null
    }
}
