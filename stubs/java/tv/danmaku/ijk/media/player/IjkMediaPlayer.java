// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves:
// IjkMediaPlayer played by the platform's android.media.MediaPlayer. ffmpeg options (setOption) have no
// counterpart there: they are kept, not applied.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, Long> options = new HashMap<>();

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> notifyOnPrepared());
        player.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height, 1, 1));
        player.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
        player.setOnSeekCompleteListener(mp -> notifyOnSeekComplete());
        player.setOnErrorListener((mp, what, extra) -> notifyOnError(what, extra));
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) { player.setDisplay(holder); }

    @Override
    public void setSurface(Surface surface) { player.setSurface(surface); }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException { player.setDataSource(context, uri); }

    @Override
    public void setDataSource(String path) throws IOException { player.setDataSource(path); }

    @Override
    public void prepareAsync() { player.prepareAsync(); }

    @Override
    public void start() { player.start(); }

    @Override
    public void stop() { player.stop(); }

    @Override
    public void pause() { player.pause(); }

    @Override
    public boolean isPlaying() { return player.isPlaying(); }

    @Override
    public long getCurrentPosition() { return player.getCurrentPosition(); }

    @Override
    public long getDuration() { return player.getDuration(); }

    @Override
    public void release() {
        resetListeners();
        player.release();
    }

    @Override
    public void reset() { player.reset(); }

    @Override
    public void setVolume(float left, float right) { player.setVolume(left, right); }

    @Override
    public void setLooping(boolean looping) { player.setLooping(looping); }

    @Override
    public boolean isLooping() { return player.isLooping(); }
}
