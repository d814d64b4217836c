package com.quavafen.callmodule.ui.media;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A video player of the call show (MediaPlayer or ijkplayer underneath): a source, play/pause/resume/stop, a surface
 * to draw on, and listeners for prepared, size, buffering/rendering and completion.
 */
public abstract class BaseVideoPlayer {

    protected String mVideoSource;
    protected boolean bCanPlay;
    protected boolean bPause;

    protected OnVideoPreparedListener mOnVideoPreparedListener;
    protected OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    protected OnVideoStateListener mOnVideoStateListener;
    protected OnVideoCompleteListener mOnVideoCompleteListener;

    public void setVideoSource(String videoSource) {
        mVideoSource = videoSource;
        bCanPlay = false;
    }

    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        mOnVideoPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        mOnVideoStateListener = listener;
    }

    public void setOnVideoCompleteListener(OnVideoCompleteListener listener) {
        mOnVideoCompleteListener = listener;
    }

    public abstract boolean canPlay();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void playVideo();

    public abstract void release();

    public abstract void reset();

    public abstract void resume();

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void stopVideo();

    public interface OnVideoPreparedListener {
        void onPrepared();
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }

    public interface OnVideoStateListener {
        void onBufferingStart();

        void onBufferingEnd();

        void onRenderingStart();
    }

    public interface OnVideoCompleteListener {
        void onCompletion();
    }
}
