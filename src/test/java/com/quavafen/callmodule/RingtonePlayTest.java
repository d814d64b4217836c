package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Config;
import com.obraren.tool.utils.ShadowMMKV;

/** Job: play the ringtones of a category (the player the ringtone pages share): play, next on completion, back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class RingtonePlayTest {

    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void media() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/b.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void playsTheListAndGoesOnWhenOneEnds() {
        RingtonePlayingViewModel player = new RingtonePlayingViewModel();
        player.startPlaying(7, Arrays.asList(song("A", "http://127.0.0.1/a.mp3"), song("B", "http://127.0.0.1/b.mp3")), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayingState().getValue().isPlaying());
        assertEquals("A", player.getRingtoneTitle().getValue());

        shadowOf(players.get(players.size() - 1)).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, player.getPlayingState().getValue().getPosition());
        assertEquals("B", player.getRingtoneTitle().getValue());

        player.playPrevious();
        player.pause();
        assertEquals(0, player.getPlayingState().getValue().getPosition());
        assertFalse(player.getPlayingState().getValue().isPlaying());
    }

    @Test
    public void leavingThePageWhilePreparingHoldsPlaybackUntilBack() {
        RingtonePlayingViewModel player = new RingtonePlayingViewModel();
        player.startPlaying(7, Arrays.asList(song("A", "http://127.0.0.1/a.mp3")), 0);
        player.onPause(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(players.get(players.size() - 1).isPlaying());

        player.onResume(() -> null);
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void aRingtoneWithoutSoundIsNotPlaying() {
        RingtonePlayingViewModel player = new RingtonePlayingViewModel();
        player.startPlaying(7, Arrays.asList(song("silent", null)), 0);
        assertFalse(player.getPlayingState().getValue().isPlaying());
    }

    private static ThemeData song(String name, String url) {
        ThemeData theme = new ThemeData();
        theme.setSongName(name);
        theme.setVideoUrl(url);
        return theme;
    }
}
