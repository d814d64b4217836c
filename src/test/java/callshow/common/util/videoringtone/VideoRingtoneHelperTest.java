package callshow.common.util.videoringtone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoRingtoneHelperTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private void setRingtone(String uri) {
        Settings.System.putString(context.getContentResolver(), Settings.System.RINGTONE, uri);
    }

    @Test
    public void countsOnlyAVideoRingtoneOnABrandWhoseSystemPlaysIt() {
        ShadowBuild.setBrand("HUAWEI");
        setRingtone("file:///sdcard/Ringtones/theme.mp4");
        assertTrue(VideoRingtoneHelper.isVideoRingtoneSet(context));

        setRingtone("file:///sdcard/Ringtones/song.mp3");
        assertFalse(VideoRingtoneHelper.isVideoRingtoneSet(context));

        ShadowBuild.setBrand("samsung");
        ShadowBuild.setManufacturer("samsung");
        setRingtone("file:///sdcard/Ringtones/theme.mp4");
        assertFalse(VideoRingtoneHelper.isVideoRingtoneSet(context));
    }
}
