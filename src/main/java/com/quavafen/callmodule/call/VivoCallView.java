/*
 * Full-screen call view that shows either a video or a still wallpaper behind the caller's number,
 * area and contact name. setType must be called before the view is attached, because
 * onAttachedToWindow reads callType once to decide between creating a video player and loading the
 * wallpaper. In video mode, playback follows the surface callbacks: a surface change resets and
 * restarts the player on the holder, surface destruction stops it, and detaching releases it.
 * setPhoneNumber fills the text fields, asking for the area asynchronously and finding the contact
 * name by scanning the phone contacts table.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callshow.common.util.PlaceholderProvider;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.PhoneNumberInfo;
import com.quavafen.callmodule.ui.media.BaseVideoPlayer;
import com.quavafen.callmodule.ui.media.IjkVideoPlayer;
import com.quavafen.callmodule.ui.view.CallSurfaceView;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecryptor;
import com.bumptech.glide.Glide;

import unnamed.EventTracker;

public class VivoCallView extends FrameLayout implements SurfaceHolder.Callback {

    private CallSurfaceView surfaceView;
    private ImageView wallpaperView;
    private TextView contactNameText;
    private TextView phoneNumberText;
    private TextView phoneAreaText;

    private BaseVideoPlayer videoPlayer;
    private String videoSource;
    /**
     * Zero selects video playback and any other value selects the still image; the default is
     * video.
     */
    private int callType = 0;

    public VivoCallView(@NonNull Context context) {
        super(context);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.vivo_call_view, null);
        addView(rootView);

        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameText = findViewById(R.id.tv_contact_name);
        phoneNumberText = findViewById(R.id.tv_phone_number);
        phoneAreaText = findViewById(R.id.tv_phone_area);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        EventTracker.trackEvent(StringDecryptor.decrypt(""), "");
        // 判断静态还是动态
        if (callType == 0) {
            // 动态展示
            surfaceView.setVisibility(View.VISIBLE);
            // A fresh player is created on every attach and released on detach, so reattaching
            // never reuses a released player.
            videoPlayer = new IjkVideoPlayer(getContext());
            videoPlayer.setVolume(1.0f, 1.0f);
            videoPlayer.setOnVideoSizeChangedListener((width, height)
                    -> surfaceView.onVideoSizeChanged(width, height));
        } else {
            // 静态展示
            wallpaperView.setVisibility(View.VISIBLE);
            // Without a video source the bundled default background is loaded instead;
            // DiskCacheStrategy.ALL keeps both the source data and the decoded bitmap on disk, and
            // the image cross-fades in over the placeholder.
            Glide.with(getContext())
                    .asBitmap()
                    .load(!TextUtils.isEmpty(videoSource) ? videoSource : Integer.valueOf(R.drawable.call_show_bg_default))
                    .fitCenter()
                    .placeholder(PlaceholderProvider.getPlaceholder())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(wallpaperView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player exists only if the view was attached in video mode, hence the null check.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @SuppressLint({"SetTextI18n", "Recycle"})
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number becomes an empty string, so setText and the comparisons below
        // never receive null.
        if (StringUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        phoneNumberText.setText(phoneNumber);

        // 显示号码的归属地信息
        SystemUtil.getPhoneNumberInfo(getContext(), phoneNumber, (PhoneNumberInfo info) -> {
            // The area row is made visible only when a province or a city is present; if only one
            // is present, the text has a trailing or leading space, e.g. a province alone gives
            // the province followed by a space.
            if (!TextUtils.isEmpty(info.getProvince()) || !TextUtils.isEmpty(info.getCity())) {
                phoneAreaText.setVisibility(VISIBLE);
                phoneAreaText.setText(info.getProvince() + " " + info.getCity());
            }
        });

        Context context = getContext();
        String nameColumn = StringDecryptor.decrypt("");
        String numberColumn = StringDecryptor.decrypt("");
        String[] projections = new String[]{nameColumn, numberColumn};
        // The query has no selection, so every phone row is read and matched in Java; spaces are
        // stripped from each stored number before an exact comparison, so a stored 555 0100
        // matches 5550100, while dashes or a country prefix still prevent a match.
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projections,
                        null, null, null);
        // The name starts from a decrypted default and keeps it when no row matches.
        String nameValue = StringDecryptor.decrypt("");
        while (cursor != null && cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndex(numberColumn));
            if (!TextUtils.isEmpty(value)) {
                if (TextUtils.equals(phoneNumber, value.replace(" ", ""))) {
                    nameValue = cursor.getString(cursor.getColumnIndex(nameColumn));
                    // The first matching row wins, and any later rows with the same number are
                    // ignored.
                    break;
                }
            }
        }

        // The cursor is closed after the loop whether it stopped on a match or ran out of rows.
        if (cursor != null) {
            cursor.close();
        }

        contactNameText.setText(nameValue);
    }

    public void setType(int callType) {
        this.callType = callType;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 视频播放
        if (callType == 0) {
            // This callback can fire more than once for the same surface, so the player is reset
            // each time before it gets the holder and source again and restarts playback.
            if (videoPlayer != null) {
                videoPlayer.reset();
                videoPlayer.setDisplay(holder);
                videoPlayer.setVideoSource(videoSource);
                videoPlayer.playVideo();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (callType == 0) {
            if (videoPlayer != null) {
                // Playback stops here because the holder set as the display is about to become
                // invalid, while release is left to onDetachedFromWindow.
                videoPlayer.stopVideo();
            }
        }
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
