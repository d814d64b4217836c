package callshow.common.function.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;

import com.quavafen.callmodule.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> created = new ArrayList<>();
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            created.add(shadow);
            players.add(player);
        });
    }

    @Test
    public void aNewGuideStopsTheOneStillPlaying() {
        assertTrue(XPlayer.play(app, R.raw.guide_permission_flow));
        assertTrue(XPlayer.play(app, R.raw.guide_permission_system_setting));
        assertEquals(2, created.size());
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, created.get(1).getState());
        XPlayer.stop();
    }

    @Test
    public void ringtoneLoopsUntilStopped() {
        RingtonePlayer player = new RingtonePlayer();
        assertFalse(player.play(app, null, true));
        assertTrue(player.play(app, Uri.parse("file:///system/media/audio/ringtones/ring.ogg"), true));
        ShadowMediaPlayer shadow = created.get(created.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertTrue(players.get(players.size() - 1).isLooping());
        player.stop();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }
}
