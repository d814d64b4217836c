/*
 * Plays a video from the data source through a MediaPlayer and loops it. Most operations become
 * messages that PlayerHandler runs one at a time, in send order, on a dedicated HandlerThread, so
 * callers do not block on the player. prepare queues setDataSource and prepareAsync; onPrepared
 * sets the prepared flag and queues a start; each completion queues a seek to 0 and a restart.
 * release2 ends the thread, so an instance cannot be reused afterwards, while setVolume,
 * setSurface and isPlaying2 act on the player directly from the caller's thread.
 */
package com.obraren.wallpapersdk.media;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public class VideoPlayer extends BaseVideoPlayer2 {

    /**
     * Created once in the constructor and never replaced, so a released player stays released.
     */
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Runs when prepareAsync finishes. prepared is set before START is queued because the START
     * case ignores the message while isPrepared is false.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            handler.sendEmptyMessage(MSG_W_START);

            if(0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };

    /**
     * Replaying on completion is what makes playback loop.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            handler.sendEmptyMessage(MSG_W_REPLAY);

            if(0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener, which queues a replay.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (Build.BRAND.equals("noah")){
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            return false;
        }
    };

    public VideoPlayer() {
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        handlerThread = new HandlerThread("media_player");
        handlerThread.start();
        handler = new PlayerHandler(handlerThread.getLooper());

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // sizeCallback is read at each event, so a callback set later through setSizeCallback
        // still receives later sizes; a null callback skips the report.
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (sizeCallback != null)
                    sizeCallback.onVideoSizeChanged(width, height);
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    @Override
    public void release2() {
        // Queued behind earlier messages, so pending work runs before the release; messages sent
        // after the thread quits are dropped.
        handler.sendEmptyMessage(MSG_W_RELEASE);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void stop2() {
        handler.sendEmptyMessage(MSG_W_STOP);
        for(int i=0;i<10;i++){
        }
    }

    @Override
    public void setVolume(float left, float right) {
        // Applied directly on the caller's thread, not through the handler.
        mediaPlayer.setVolume(left, right);
        for(int i=0;i<10;i++){
        }
    }

    @Override
    public void pause2() {
        handler.sendEmptyMessage(MSG_W_PAUSE);
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void prepare() {
        // A null or empty source makes prepare a no-op: prepared stays false and start2 has no
        // effect.
        if (TextUtils.isEmpty(dataSource)){
            for(int i=0;i<10;i++){
            }
            return;
        }
        handler.sendEmptyMessage(MSG_W_PREPARE);
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isPlaying2() {
        boolean value;
        try {
            // Short-circuits before isPlaying until prepared; any exception from the player is
            // reported as not playing.
            value= mediaPlayer != null && isPrepared() && mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            value = false;
        }
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    @Override
    public boolean isPrepared() {
        boolean value= prepared;
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void reset2() {
        handler.sendEmptyMessage(MSG_W_RESET);
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void start2() {
        handler.sendEmptyMessage(MSG_W_START);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_W_PREPARE:
                    if (mediaPlayer != null) {
                        try {
                            // setDataSource is valid only on an idle player, so a second prepare
                            // needs reset2 first; an IOException leaves prepared false and nothing
                            // plays.
                            mediaPlayer.setDataSource(dataSource);
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_W_REPLAY:
                    if (mediaPlayer != null) {
                        try {
                            // Seeking to 0 before start makes a completed video play again from
                            // its beginning.
                            mediaPlayer.seekTo(0);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_W_PAUSE:
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    }
                    break;
                case MSG_W_START:
                    if (mediaPlayer != null) {
                        // A start requested before preparation is ignored; playback then begins
                        // from onPrepared.
                        if (isPrepared()) {
                            mediaPlayer.start();
                        }
                    }
                    break;
                case MSG_W_RELEASE:
                    if (mediaPlayer != null) {
                        // Clearing prepared makes isPlaying2 stop querying the released player;
                        // the thread quits even when the player is null.
                        mediaPlayer.release();
                        prepared = false;
                    }
                    handlerThread.quit();
                    break;
                case MSG_W_STOP:
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                    }
                    break;
                case MSG_W_RESET:
                    if (mediaPlayer != null) {
                        try {
                            // isPlaying2 guards this state check against exceptions; reset returns
                            // the player to idle so prepare can set a data source again, which is
                            // also why prepared is cleared.
                            if (isPlaying2()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        prepared = false;
                    }
                    break;
            }
            if(Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }
    }


}
