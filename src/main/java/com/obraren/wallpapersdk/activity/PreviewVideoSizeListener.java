/*
 * Passes a player's reported video size on to the preview activity's surface view.
 */
package com.obraren.wallpapersdk.activity;

import android.os.Build;

import com.obraren.wallpapersdk.media.BaseVideoPlayer2;

class PreviewVideoSizeListener implements BaseVideoPlayer2.VideoSizeCallback {
    final DynamicWallpaperPreviewActivity activity;

    PreviewVideoSizeListener(DynamicWallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height) {
        // post runs setVideoSize on the thread that owns the view, whichever thread delivered the
        // callback; the final parameters let the Runnable capture them.
        activity.mSurfaceView.post(new Runnable() {
            @Override
            public void run() {
                activity.mSurfaceView.setVideoSize(width, height);
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
