/*
 * Shows a theme's cover image and hosts a VideoPlayView that plays the theme's video. setData
 * picks the layout and loads the cover with Glide. attachVideoView inserts the player into
 * videoContainer and connects its callbacks to the cover and loadingView. play then starts the
 * player with the stored data. Callbacks are checked against the index given to attachVideoView,
 * so events the player reports for another index leave this view unchanged. Both setData and
 * attachVideoView must run before play, which uses videoPlayView and getData().
 */
package com.norvarix.wxshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.quavafen.callmodule.data.model.ThemeData;
import com.norvarix.wxshow.R;
import com.norvarix.wxshow.databinding.ViewDisplayWallpaperBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 此控件为视频主题和静态图片的展示壳子
 */
public class LazyWallpaperDisplayView extends ConstraintLayout {

    ViewDisplayWallpaperBinding binding;
    private ThemeData data;
    private VideoPlayView videoPlayView;
    private void initBinding(Context cxt) {
        // Inflating with this view as root attaches the layout's children here, and the returned
        // root is bound, so binding fields refer to this view's children.
        binding = ViewDisplayWallpaperBinding.bind(ViewGroup.inflate(cxt, R.layout.view_display_wallpaper, this));
    }

    public int getWallpaperType() {
        // Fixed at 1, so setData takes the video branch: videoLayout and the cover are shown and
        // ivWallpaper is hidden.
        return 1;
    }

    public void play(int playIndex) {
        videoPlayView.start(getData(),playIndex);
    }

    public ThemeData getData() {
        return data;
    }

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    public void setData(ThemeData data) {
        this.data = data;
        if (getWallpaperType() == 1) {
            binding.videoLayout.setVisibility(View.VISIBLE);
            binding.ivWallpaper.setVisibility(View.GONE);
            binding.ivCover.setVisibility(View.VISIBLE);
            // The cover stays visible until the player reports rendering start or buffering end
            // for this view's index.
            Glide.with(getContext()).load(data.getDetailCoverUrl()).into(binding.ivCover);
        } else {
            binding.ivWallpaper.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
            Glide.with(getContext()).load(data.getVideoUrl()).into(binding.ivWallpaper);
        }
    }
    int playIndex;

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initBinding(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public void attachVideoView(VideoPlayView playView,int playIndex) {
        this.playIndex=playIndex;
        this.videoPlayView = playView;
        // The loading indicator shows from attach time until the player reports that decoding
        // started, buffering ended or an error occurred.
        binding.loadingView.setVisibility(View.VISIBLE);
        playView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void stopPlayFromError(int what) {
                // Errors carry no index, so every error is handled here: a long toast with the
                // error code appended, and the loading indicator hidden.
                ToastUtils.showLong("\u64ad\u653e\u9519\u8bef:" + what);
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void startPlaying(int index) {
                if (index == playIndex) {
                    binding.ivCover.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBufferingStart(int index) {
                if (index == playIndex) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBufferingEnd(int index) {
                if (index == playIndex) {
                    binding.ivCover.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoDecodedStart(int index) {
                if (index == playIndex) {
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOpenInput(int index) {
                if (index == playIndex) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void stopOtherPlayingVideo() {
            }
        });
        binding.videoContainer.addView(playView);
        // Runs once the player is prepared, or when setting its source failed. resume hides the
        // play button and starts the player if it is not already running.
        playView.setLoadCompleteListener(() -> {
            playView.resume();
        });
    }

    public void setIsMute(boolean isMute) {
        if (videoPlayView!=null){
            videoPlayView.setIsMute(isMute);
        }
    }
}
