package callshow.common.util.videoringtone

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class VideoRingtoneHelperTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun setRingtone(uri: String) =
        Settings.System.putString(context.contentResolver, Settings.System.RINGTONE, uri)

    @Test
    fun videoRingtoneCountsOnlyOnVideoRingtoneBrandsWithAVideoFile() {
        ShadowBuild.setBrand("HUAWEI")
        setRingtone("file:///sdcard/Ringtones/theme.mp4")
        assertTrue(VideoRingtoneHelper.isVideoRingtoneSet(context))

        setRingtone("file:///sdcard/Ringtones/song.mp3")
        assertFalse(VideoRingtoneHelper.isVideoRingtoneSet(context))

        ShadowBuild.setBrand("samsung")
        ShadowBuild.setManufacturer("samsung")
        setRingtone("file:///sdcard/Ringtones/theme.mp4")
        assertFalse(VideoRingtoneHelper.isVideoRingtoneSet(context))
    }
}
