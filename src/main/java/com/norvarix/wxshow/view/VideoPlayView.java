/*
 * Plays one looping video at a time through an IjkMediaPlayer rendered onto a TextureView, with a
 * play button and optional top and bottom masks. start resets the player, sets the source and
 * prepares asynchronously. onPrepared then runs the load-complete callback, which can call resume
 * to begin playback, and makes the texture visible. Player info events go to a single
 * VideoStateListener, tagged with the index passed to the latest start, so a host sharing this
 * view can tell which playback they describe. onVideoSizeChanged rescales the texture to keep the
 * video's aspect ratio.
 */
package com.norvarix.wxshow.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callmodule.data.model.ThemeData;
import com.norvarix.wxshow.R;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.VideoProxyCache;

/**
 * 视频预览播放器
 */
public class VideoPlayView extends ConstraintLayout {
    private CallTextureView textureView;
    private ImageView playButton;
    private View topMask, bottomMask;
    private boolean maskVisible = false;
    private AbstractMediaPlayer mediaPlayer;
    private Runnable loadCompleteListener;
    private boolean pausePending;

    public VideoPlayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        ViewGroup.inflate(context, R.layout.fragment_video_player, this);
        textureView = findViewById(R.id.video_player_textureview);
        playButton = findViewById(R.id.btn_play);
        topMask = findViewById(R.id.view_mask_top);
        bottomMask = findViewById(R.id.view_mask_bottom);
        // One player per view, created with the view and reused across start calls. The listeners
        // registered here read videoStateListener when each event fires, so
        // setOnVideoStateListener can be called later.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        textureView.setSurfaceTextureListener(getSurfaceTextureListener());
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (videoStateListener != null) {
                videoStateListener.stopPlayFromError(what);
            }
            // Returning true reports the error as handled by this listener.
            return true;
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Without a listener nothing is forwarded. In every case false is returned,
                // leaving the info event unconsumed.
                if (videoStateListener == null) {
                    return false;
                }
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        videoStateListener.onBufferingStart(playIndex);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        videoStateListener.onBufferingEnd(playIndex);
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        videoStateListener.startPlaying(playIndex);
                        break;
                    // Two numeric info codes are forwarded as onVideoDecodedStart and onOpenInput;
                    // any other code is ignored.
                    case 10004:
                        videoStateListener.onVideoDecodedStart(playIndex);
                        break;
                    case 10005:
                        videoStateListener.onOpenInput(playIndex);
                        break;
                    default:
                        break;
                }
                return false;
            }

        });

    }

    private TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // The player gets its output Surface only once the TextureView's texture is
                    // available; a failure here is printed and ignored.
                    mediaPlayer.setSurface(new Surface(surface));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets TextureView release the texture. Alpha 0 hides the view
                // until onPrepared or resume sets it back to 1.
                textureView.setAlpha(0f);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        };
    }

    public long getDuration(){
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public void resume() {
        playButton.setVisibility(GONE);
        pausePending = false;
        // start is called only when the player is not already playing, so repeated resume calls do
        // not restart playback. stopOtherPlayingVideo is sent on every call.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            textureView.setAlpha(1f);
        }
        if (videoStateListener != null) {
            videoStateListener.stopOtherPlayingVideo();
        }
    }


    private VideoStateListener videoStateListener;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        int videoWidth = width;
        int videoHeight = height;
        float maxHeight = (float) textureView.getWidth();
        float maxWidth = (float) textureView.getHeight();
        int px = textureView.getWidth() / 2;
        int py = textureView.getHeight() / 2;
        Matrix matrix = new Matrix();
        // TextureView stretches the frame to fill the view, so each axis is rescaled about the
        // centre by fitScale divided by that axis's fill scale. This keeps the aspect ratio and
        // crops the overflow. Example: view 1080x1920, video 1280x720. The fill scales are
        // 1080/1280 = 0.84375 and 1920/720 ≈ 2.667, so fitScale ≈ 2.667, x is scaled by about 3.16
        // and y by 1.
        double fitScale = Math.max((double) (maxHeight * 1.0f) / videoWidth, (double) (maxWidth * 1.0f) / videoHeight);
        double fitScaleXMatch = (double) (maxHeight * 1.0f) / videoWidth;
        double fitScaleYMatch = (double) (maxWidth * 1.0f) / videoHeight;
        matrix.setScale((float) (fitScale / fitScaleXMatch), (float) (fitScale / fitScaleYMatch), px, py);
        textureView.setTransform(matrix);

    }

    public void onPrepared(IMediaPlayer iMediaPlayer) {

        if (loadCompleteListener != null) {
            // Runs before the alpha and mask changes, so a listener that calls resume starts
            // playback first.
            loadCompleteListener.run();
        }
        if (pausePending) {
            pausePending = true;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // On Huawei ROMs the texture is shown 50 ms later instead of immediately.
        if (RomUtils.isHuawei()) {
            textureView.postDelayed(() -> textureView.setAlpha(1), 50);
        } else {
            textureView.setAlpha(1);
        }
        // The masks appear 150 ms after preparation, and only when setMaskVisible(true) was called
        // beforehand.
        if (maskVisible) {
            textureView.postDelayed(() -> {
                bottomMask.setVisibility(VISIBLE);
                topMask.setVisibility(VISIBLE);
            }, 150);
        }

    }

    public void reset() {

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset returns the player to its idle state, and a new start is needed before it can play
        // again.
        mediaPlayer.reset();
    }

    public void setIsMute(boolean isMute) {
        if (isMute) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    public void setLoadCompleteListener(Runnable loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    public void setMaskVisible(boolean maskVisible) {
        this.maskVisible = maskVisible;
    }

    public void setOnVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    public void setPauseBtnVisible(boolean isVisible) {
        playButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private int playIndex;

    public void start(ThemeData data, int pIndex) {
        // The index is stored before the empty-URL check, so it is updated even when no source
        // gets set.
        playIndex = pIndex;
        String videoUrl = data.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // Network URLs are routed through VideoProxyCache.getProxyUrl; other strings, such as
        // local paths, are parsed as given.
        if (data.getVideoUrl().startsWith("http") || data.getVideoUrl().startsWith("https")) {
            videoUrl = VideoProxyCache.getProxyUrl(videoUrl);
        }
        // reset first returns the player to idle, because setDataSource is only accepted there.
        // prepareAsync later leads to onPrepared.
        mediaPlayer.reset();
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // If setting the source or preparing throws, the load-complete callback still runs, as
            // onPrepared would have done.
            if (loadCompleteListener != null) {
                loadCompleteListener.run();
            }
        }
    }

    /**
     * 播放状态回调，index 为发出回调时正在播放的序号
     */
    public interface VideoStateListener {

        void stopPlayFromError(int what);

        void startPlaying(int index);

        void onBufferingStart(int index);

        void onBufferingEnd(int index);

        void onVideoDecodedStart(int index);

        void onOpenInput(int index);

        void stopOtherPlayingVideo();
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
