package com.obraren.wallpapersdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.obraren.wallpapersdk.media.VideoPlayer;
import com.obraren.wallpapersdk.view.VideoSurfaceView;

import unnamed.WallpaperPrefs;

/** Previews the current video wallpaper full screen, muted as the user chose. */
public class DynamicWallpaperPreviewActivity extends Activity implements SurfaceHolder.Callback {
    VideoSurfaceView mSurfaceView;
    private VideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        mSurfaceView = new VideoSurfaceView(this);
        root.addView(mSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        setContentView(root);
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        String path = WallpaperPrefs.getCurrentWallpaper(this);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        player = new VideoPlayer();
        player.setSizeCallback(new PreviewVideoSizeListener(this));
        player.setSurface(holder.getSurface());
        player.setDataSource2(path);
        float volume = WallpaperPrefs.isMute(this) ? 0f : 1f;
        player.setVolume(volume, volume);
        player.prepare();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.release2();
            player = null;
        }
    }
}
