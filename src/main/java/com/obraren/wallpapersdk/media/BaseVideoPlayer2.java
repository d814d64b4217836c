/*
 * Abstract player that keeps the data source, size callback and prepared flag for subclasses and
 * declares the playback operations they implement.
 */
package com.obraren.wallpapersdk.media;

import android.view.Surface;

public abstract class BaseVideoPlayer2 {

    /**
     * Each code is a distinct single bit, so no two messages share a value.
     */
    protected static final int MSG_W_PREPARE = 1 << 1;
    protected static final int MSG_W_PAUSE = 1 << 4;
    protected static final int MSG_W_START = 1 << 3;
    protected static final int MSG_W_RELEASE = 1 << 5;
    protected static final int MSG_W_STOP = 1 << 2;
    protected static final int MSG_W_RESET = 1 << 7;
    protected static final int MSG_W_REPLAY = 1 << 6;

    protected String dataSource;
    protected VideoSizeCallback sizeCallback;
    protected boolean prepared = false;

    /**
     * Only stores the path; a subclass's prepare reads it.
     */
    public void setDataSource2(String dataSource) {
        this.dataSource = dataSource;
    }

    public abstract void release2();
    public abstract void stop2();
    public abstract void setVolume(float left, float right);
    public abstract void pause2();
    public abstract void prepare();
    public abstract boolean isPlaying2();
    public abstract boolean isPrepared();
    public abstract void setSurface(Surface surface);
    public abstract void reset2();
    public abstract void start2();

    /**
     * A null callback is allowed; VideoPlayer checks for null before reporting a size.
     */
    public void setSizeCallback(VideoSizeCallback sizeCallback) {
        this.sizeCallback = sizeCallback;
    }

    public interface VideoSizeCallback {
        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }
}
