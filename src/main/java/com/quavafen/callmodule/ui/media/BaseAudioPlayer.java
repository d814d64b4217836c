package com.quavafen.callmodule.ui.media;

/**
 * An audio player of the call module (ringtones, guide voices): a source to play, looping, pause/resume/stop/seek.
 */
public abstract class BaseAudioPlayer {

    protected String mAudioSource;
    protected boolean bLooping;
    protected boolean bCanPlay;
    protected OnPlayStateListener mPlayStateListener;

    public abstract boolean canPlay();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void playAudio(String path);

    public abstract void release();

    public abstract void reset();

    public abstract void resume();

    public abstract void seekTo(int pos);

    public abstract void setLooping(boolean looping);

    public abstract void setVolume(float left, float right);

    public abstract void stopAudio();

    /** Told when the audio starts or resumes, pauses, and ends. */
    public interface OnPlayStateListener {
        void onPlay();

        void onPause();

        void onComplete();
    }
}
