package callshow.common.util

import android.media.AudioManager

/** The audio focus listener of the app's video players; it keeps the last focus change. */
object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {

    @Volatile
    private var focusChange: Int = AudioManager.AUDIOFOCUS_NONE

    override fun onAudioFocusChange(focusChange: Int) {
        this.focusChange = focusChange
    }
}
