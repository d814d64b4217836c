package com.obraren.wallpapersdk.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.obraren.wallpapersdk.media.VideoPlayer;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.WallpaperPrefs;

/** The live wallpaper that plays the chosen video (WallpaperPrefs' current wallpaper), muted as the user chose. */
public class VideoWallpaperService extends WallpaperService {
    private static final Set<VideoEngine> ENGINES = Collections.newSetFromMap(new WeakHashMap<>());

    /** Starts the service, so the wallpaper plays. */
    public static void start(Context context) {
        context.startService(new Intent(context, VideoWallpaperService.class));
    }

    /** Plays the current wallpaper again in every running engine (after the user chose another). */
    public static void refreshWallpaper(Context context) {
        synchronized (ENGINES) {
            for (VideoEngine engine : ENGINES) {
                engine.play();
            }
        }
    }

    /** The system applied the live wallpaper from the chooser: play the chosen video. */
    public static void applyWallpaper(Activity activity) {
        if (activity != null) {
            start(activity);
            refreshWallpaper(activity);
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private VideoPlayer player;
        private SurfaceHolder holder;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            synchronized (ENGINES) {
                ENGINES.add(this);
            }
            play();
        }

        void play() {
            String path = WallpaperPrefs.getCurrentWallpaper(VideoWallpaperService.this);
            if (holder == null || TextUtils.isEmpty(path)) {
                return;
            }
            if (player == null) {
                player = new VideoPlayer();
            } else {
                player.reset2();
            }
            player.setSurface(holder.getSurface());
            player.setDataSource2(path);
            float volume = WallpaperPrefs.isMute(VideoWallpaperService.this) ? 0f : 1f;
            player.setVolume(volume, volume);
            player.prepare();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null) {
                return;
            }
            if (visible) {
                player.start2();
            } else {
                player.pause2();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            synchronized (ENGINES) {
                ENGINES.remove(this);
            }
            if (player != null) {
                player.release2();
                player = null;
            }
            this.holder = null;
            super.onSurfaceDestroyed(holder);
        }
    }
}
