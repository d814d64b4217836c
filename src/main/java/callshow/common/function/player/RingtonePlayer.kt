package callshow.common.function.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/** Plays a ringtone on the ringtone audio stream, as an incoming call would. */
class RingtonePlayer {

    private var player: MediaPlayer? = null

    /** Plays [uri] (looped when [loop]), replacing what this player was playing. */
    fun play(context: Context, uri: Uri?, loop: Boolean): Boolean {
        stop()
        if (uri == null) return false
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            mediaPlayer.setDataSource(context.applicationContext, uri)
            mediaPlayer.isLooping = loop
            mediaPlayer.prepare()
            mediaPlayer.start()
            player = mediaPlayer
            true
        } catch (e: Exception) {
            mediaPlayer.release()
            false
        }
    }

    /** Stops playing and frees the player. */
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
