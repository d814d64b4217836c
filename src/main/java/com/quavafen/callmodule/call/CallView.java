/*
 * Shows an incoming-call screen: a looping video on a SurfaceView or a GIF wallpaper, the caller's
 * number, area and contact name, and accept/reject controls that are either tapped or, in modes 2
 * and 3, reached by dragging a central Lottie button. Callers set the media type, source,
 * accept/reject way and phone number before the view is attached. onAttachedToWindow reads
 * mediaType to build the player or load the image, and surfaceChanged then starts playback on the
 * ready surface. Button screen positions are captured in post() callbacks and shared with onTouch,
 * which clamps the drag and decides the outcome on release; results leave through
 * UserActionListener.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import callshow.common.util.PlaceholderProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CustomCallEntity;
import com.quavafen.callmodule.data.model.PhoneNumberInfo;
import com.quavafen.callmodule.ui.media.BaseVideoPlayer;
import com.quavafen.callmodule.ui.media.IjkVideoPlayer;
import com.quavafen.callmodule.ui.view.CallSurfaceView;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecryptor;
import com.bumptech.glide.Glide;

import io.objectbox.Box;

import unnamed.AppContextHolder2;
import unnamed.EventTracker;

public class CallView extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback, View.OnTouchListener {
    private CallSurfaceView surfaceView;

    private ImageView wallpaperView;
    private TextView contactNameView;
    private TextView phoneNumberView;
    private TextView phoneAreaView;

    // layoutMode=0 按钮横向排列 1是纵向排列
    private int layoutMode = 0;
    /**
     * Screen coordinates from getLocationOnScreen, [0] is x and [1] is y. They are filled later by
     * runnables posted in applyLayoutMode, so they stay {0, 0} until those runnables run.
     */
    private int[] rejectLocation = new int[2];
    private int[] acceptLocation = new int[2];
    private int[] centerLocation = new int[2];

    private ImageView rejectButton;
    private ImageView acceptButton;
    private LottieAnimationView centerButton;
    private LottieAnimationView centerAnimView;
    private View buttonLayout;

    // mediaType=0 则为video 1则为image
    private int mediaType = 0;
    /**
     * 1 means taps on the accept/reject buttons are handled by onClick; 2 and 3 enable dragging
     * the center button. Any other value hides the center button and also makes onClick ignore
     * taps.
     */
    private int acceptAndRejectWay = 1;
    private BaseVideoPlayer videoPlayer;
    private String videoSource;
    /**
     * 24dp converted to pixels, used as the tolerance band around the button positions. Field
     * initializers run after the super constructor, so getContext() is already set here.
     */
    private int dragMargin = EventTracker.dp2px(getContext(), 24);
    /**
     * Raw X or raw Y of the pointer at ACTION_DOWN, depending on layoutMode; each move is measured
     * as a delta from it.
     */
    private float touchStartPosition = 0f;

    private UserActionListener userActionListener;

    /**
     * Static and created lazily by getSavedCustomCall, so every CallView shares one box.
     */
    public static Box<CustomCallEntity> customCallBox = null;

    public interface UserActionListener {
        void actionAccept();

        void actionReject();
    }

    public CallView(@NonNull Context context) {
        this(context, null);
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null root, the inflated view is added with FrameLayout's default params (match
        // parent in both directions) rather than its XML root params.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.call_view, null));

        surfaceView = findViewById(R.id.surface_view);
        // Registering here lets surfaceChanged start video once the surface exists; the player
        // itself is only built in onAttachedToWindow.
        surfaceView.getHolder().addCallback(this);

        wallpaperView = findViewById(R.id.iv_wallpaper);

        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);
        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);
        centerButton = findViewById(R.id.btn_center_view);
        centerAnimView = findViewById(R.id.btn_center_anim);
        // 设置center_LottieAnimationView跟center_anim_LottieAnimationView动画
        buttonLayout = findViewById(R.id.button_layout);
        // Infinite repeat keeps the animation looping while it is shown; playback only starts in
        // setAcceptAndRejectWay for ways 2 and 3.
        centerButton.setRepeatCount(LottieDrawable.INFINITE);
        centerButton.setAnimation(StringDecryptor.decrypt(""));
        centerButton.setImageAssetsFolder(StringDecryptor.decrypt(""));

        centerAnimView.setRepeatCount(LottieDrawable.INFINITE);
        centerAnimView.setAnimation(StringDecryptor.decrypt(""));
        centerAnimView.setImageAssetsFolder(StringDecryptor.decrypt(""));

        rejectButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        centerButton.setOnTouchListener(this);

        // Runs later on the UI thread through the button's message queue, after construction has
        // finished.
        rejectButton.post(new CallViewUpdater(this));
    }

    /**
     * Stores the center button's on-screen position, which onTouch uses as the origin for clamping
     * its drag translation.
     */
    private void captureCenterLocation() {
        centerButton.getLocationOnScreen(centerLocation);
    }

    /**
     * Mode 1 stacks reject above the center button and accept below it, for a vertical drag. Mode
     * 0 puts reject 60dp from the parent's start edge and accept 60dp from its end, both
     * vertically centered on the center button. Any other mode only updates layoutMode and
     * re-reads the positions.
     */
    private void applyLayoutMode(int mode) {

        if (acceptButton == null || rejectButton == null) {
            return;
        }
        // Positions are read in posted runnables rather than directly, so they are taken from a
        // later UI-thread turn instead of the current call.
        acceptButton.post(() -> {
            acceptButton.getLocationOnScreen(acceptLocation);
        });
        rejectButton.post(() -> {
            rejectButton.getLocationOnScreen(rejectLocation);
        });
        centerButton.post(() -> {
            captureCenterLocation();
        });

        // onTouch picks the drag axis from this value, so it must match the arrangement applied
        // below.
        layoutMode = mode;

        if (mode == 1) {
            // 设置acceptButton
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = R.id.btn_center_view;
            params.topToBottom = R.id.btn_center_view;
            params.topMargin = EventTracker.dp2px(getContext(), 10);
            params.endToEnd = R.id.btn_center_view;
            acceptButton.setLayoutParams(params);
            acceptButton.requestLayout();
            // 设置rejectButton
            params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = R.id.btn_center_view;
            params.bottomToTop = R.id.btn_center_view;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomMargin = EventTracker.dp2px(getContext(), 10);
            params.topMargin = EventTracker.dp2px(getContext(), 20);
            params.endToEnd = R.id.btn_center_view;
            rejectButton.setLayoutParams(params);
            rejectButton.requestLayout();

            // Turns the guide animation 90 degrees for the vertical arrangement; mode 0 sets it
            // back to 0.
            centerAnimView.setRotation(90f);
        } else if (mode == 0) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = R.id.btn_center_view;
            params.bottomToBottom = R.id.btn_center_view;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = EventTracker.dp2px(getContext(), 60);
            acceptButton.setLayoutParams(params);
            acceptButton.requestLayout();
            // 设置rejectButton
            params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = R.id.btn_center_view;
            params.bottomToBottom = R.id.btn_center_view;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = EventTracker.dp2px(getContext(), 60);
            rejectButton.setLayoutParams(params);
            rejectButton.requestLayout();

            centerAnimView.setRotation(0);
        }
    }

    /**
     * Callback for SystemUtil.getPhoneNumberInfo. The area view is only made visible when the
     * province or the city is non-empty; otherwise it keeps its layout visibility.
     */
    private void showPhoneArea(PhoneNumberInfo phoneNumberInfo) {
        if (phoneNumberInfo != null) {
            if (!TextUtils.isEmpty(phoneNumberInfo.getProvince()) || !TextUtils.isEmpty(phoneNumberInfo.getCity())) {
                phoneAreaView.setVisibility(View.VISIBLE);
                phoneAreaView.setText(phoneNumberInfo.getProvince() + " " + phoneNumberInfo.getCity());
            }
        }
    }

    public View getButtonLayout() {
        return buttonLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecryptor.decrypt("");
        EventTracker.trackShow(StringDecryptor.decrypt(""), "");
        // Video mode builds the player with the application context. No display is set here;
        // surfaceChanged attaches the surface and starts playback.
        if (mediaType == 0) { // video
            surfaceView.setVisibility(View.VISIBLE);
            videoPlayer = new IjkVideoPlayer(AppContextHolder2.getAppContext());
            videoPlayer.setVolume(1f, 1f);
            // Forwards the video's size so the surface view can fit its shape to it.
            videoPlayer.setOnVideoSizeChangedListener((width, height) -> surfaceView.onVideoSizeChanged(width, height));
        } else { // image
            wallpaperView.setVisibility(View.VISIBLE);
            // An empty source falls back to the bundled default background. asGif decodes the
            // source as an animated GIF, and DiskCacheStrategy.ALL caches it on disk.
            Glide.with(getContext()).asGif().load(TextUtils.isEmpty(videoSource) ?
                    R.drawable.call_show_bg_default : videoSource)
                    .fitCenter().placeholder(PlaceholderProvider.getPlaceholder())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(wallpaperView);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps act only in way 1; in the drag ways the buttons serve as visual targets.
        if (acceptAndRejectWay != 1) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_reject) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (userActionListener != null) {
                userActionListener.actionReject();
            }
            EventTracker.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
        } else if (id == R.id.btn_accept) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (userActionListener != null) {
                userActionListener.actionAccept();
            }
            EventTracker.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        StringDecryptor.decrypt("");

        // The player is released here, while surfaceDestroyed only stops it so it can be restarted
        // on the next surface.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    /**
     * For the center button this returns true, so the view keeps receiving the MOVE and UP events
     * of the same gesture. Other ids fire their action once and return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.btn_reject) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (userActionListener != null) {
                userActionListener.actionReject();
            }
            EventTracker.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
            return false;
        } else if (id == R.id.btn_accept) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (userActionListener != null) {
                userActionListener.actionAccept();
            }
            EventTracker.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
            return false;
        } else if (id == R.id.btn_center_view) {

        } else {
            return false;
        }
        // 处理centerView的touch事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                centerButton.setAlpha(.5f);

                // Horizontal arrangement tracks raw X; vertical tracks raw Y.
                if (layoutMode == 0) {
                    touchStartPosition = event.getRawX();
                } else {
                    touchStartPosition = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layoutMode == 0) {
                    // The translation follows the finger while the button's new position stays
                    // strictly between rejectX − margin and acceptX − margin; otherwise it is
                    // pinned. Example with reject 100, center 500, accept 900 and margin 24: a
                    // delta of +450 gives 950, which is not below 876, so it pins at 900−500−24 =
                    // 376. A delta of −450 gives 50, which is not above 76, so it pins at −400+24
                    // = −376.
                    float translationX = event.getRawX() - touchStartPosition;
                    if (centerLocation[0] + translationX > rejectLocation[0] - dragMargin &&
                            centerLocation[0] + translationX < acceptLocation[0] - dragMargin) {
                        centerButton.setTranslationX(translationX);
                    } else {
                        if (translationX > 0) {
                            centerButton.setTranslationX(acceptLocation[0] - centerLocation[0] - dragMargin);
                        } else {
                            centerButton.setTranslationX(-(acceptLocation[0] - centerLocation[0]) + dragMargin);
                        }
                    }
                } else {
                    // The same clamping is applied along Y for the vertical arrangement.
                    float translationY = event.getRawY() - touchStartPosition;
                    if (centerLocation[1] + translationY > rejectLocation[1] - dragMargin
                            && centerLocation[1] + translationY < acceptLocation[1] - dragMargin) {
                        centerButton.setTranslationY(translationY);
                    } else {

                        if (translationY > 0) {
                            centerButton.setTranslationY(acceptLocation[1] - centerLocation[1] - dragMargin);
                        } else {
                            centerButton.setTranslationY(-(acceptLocation[1] - centerLocation[1]) + dragMargin);
                        }
                    }
                }
                break;
            // The button snaps back to zero translation, and the outcome uses the finger's raw
            // position rather than the button's. With the numbers above, releasing at x ≤ 124
            // rejects and x ≥ 924 accepts; anything in between does nothing.
            case MotionEvent.ACTION_UP:
                centerButton.setAlpha(1f);
                if (layoutMode == 0) {
                    float currentX = event.getRawX();
                    centerButton.setTranslationX(0);
                    if (currentX <= rejectLocation[0] + dragMargin) {
                        if (userActionListener != null) {
                            userActionListener.actionReject();
                        }
                    } else if (currentX >= acceptLocation[0] + dragMargin) {
                        if (userActionListener != null) {
                            userActionListener.actionAccept();
                        }
                    }
                } else {
                    // For the vertical arrangement, reject sits above the center button, so a
                    // smaller Y means reject.
                    float currentY = event.getRawY();
                    centerButton.setTranslationY(0);
                    if (currentY <= rejectLocation[1] + dragMargin) {
                        if (userActionListener != null) {
                            userActionListener.actionReject();
                        }
                    } else if (currentY >= acceptLocation[1] + dragMargin) {
                        if (userActionListener != null) {
                            userActionListener.actionAccept();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Arguments are drawable resource ids; the call does nothing until both buttons exist.
     */
    public void setButtonImages(int accept, int reject) {
        if (rejectButton == null || acceptButton == null) {
            return;
        }
        acceptButton.setImageResource(accept);
        rejectButton.setImageResource(reject);
    }

    /**
     * Way 2 shows and animates the center button in the vertical arrangement, and way 3 does the
     * same horizontally. Any other way hides both animations using INVISIBLE, which keeps the
     * center button's size in layout so the buttons constrained to it keep their places.
     */
    public void setAcceptAndRejectWay(int way) {
        acceptAndRejectWay = way;

        if (way == 2) {
            if (centerButton != null) {
                centerButton.setVisibility(View.VISIBLE);
                centerButton.playAnimation();

                centerAnimView.setVisibility(View.VISIBLE);
                centerAnimView.playAnimation();
            }
            applyLayoutMode(1);
        } else if (way == 3) {
            if (centerButton != null) {
                centerButton.setVisibility(View.VISIBLE);
                centerButton.playAnimation();

                centerAnimView.setVisibility(View.VISIBLE);
                centerAnimView.playAnimation();
            }
            applyLayoutMode(0);
        } else {
            if (centerButton != null) {
                centerButton.setVisibility(View.INVISIBLE);
                centerButton.cancelAnimation();

                centerAnimView.setVisibility(View.INVISIBLE);
                centerAnimView.cancelAnimation();
            }
            applyLayoutMode(0);
        }
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.userActionListener = listener;
    }

    /**
     * Returns the first stored entity. If none is stored, it returns a new entity with default
     * settings (way 0, accept way 1, type 0, default icons); this entity is not saved.
     * ObjectBox.store must be initialized before the first call.
     */
    public static CustomCallEntity getSavedCustomCall() {
        if (customCallBox == null) {
            customCallBox = ObjectBox.store.boxFor(CustomCallEntity.class);
        }
        CustomCallEntity entity = customCallBox.query().build().findFirst();
        if (entity == null) {
            entity = new CustomCallEntity();
            entity.setWayId(0);
            entity.setAcceptWay(1);
            entity.setType(0);
            entity.setCenterRes(R.mipmap.ic_launcher);
            entity.setAcceptRes(R.mipmap.ic_call_custom_accept_moren);
            entity.setRejectRes(R.mipmap.ic_call_custom_reject_moren);
        }

        return entity;
    }

    @SuppressLint("SetTextI18n")
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number becomes "", so the views and the lookups below never get null.
        phoneNumber = StringUtils.isEmpty(phoneNumber) ? "" : phoneNumber;

        phoneNumberView.setText(phoneNumber);
        // The area lookup is delegated to SystemUtil, with showPhoneArea as the callback.
        SystemUtil.getPhoneNumberInfo(getContext(), phoneNumber, this::showPhoneArea);

        // This initial value is shown when the permission is missing or no contact matches.
        String contactName = StringDecryptor.decrypt("");
        if (ContextCompat.checkSelfPermission(getContext(),
                StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            String[] cols = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
            ContentResolver contentResolver = getContext().getContentResolver();
            if (contentResolver != null) {
                // Scans every phone row with no selection. A stored number matches only if it
                // equals the given number exactly once its spaces are removed, e.g. stored "555
                // 0100" matches "5550100". The first match wins.
                Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, null, null, null);
                while (cursor != null && cursor.moveToNext()) {
                    String number = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    if (!TextUtils.isEmpty(number)) {
                        if (TextUtils.equals(phoneNumber, number.replace(" ", ""))) {
                            contactName = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                            break;
                        }
                    }

                }
                // The cursor is closed whether or not a match ended the loop early.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        contactNameView.setText(contactName);
    }

    /**
     * Must be set before the view is attached, because onAttachedToWindow reads it to choose
     * between video and image.
     */
    public void setType(int type) {
        this.mediaType = type;
    }

    /**
     * Used as the video path in surfaceChanged, or as the image source in onAttachedToWindow.
     */
    public void setVideoSource(String path) {
        videoSource = path;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        StringDecryptor.decrypt("");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        StringDecryptor.decrypt("");

        // Every surface change resets the player and starts the source again on the new holder, so
        // a size change restarts the video from the beginning.
        if (mediaType == 0) {
            if (videoPlayer != null) {
                videoPlayer.reset();
                videoPlayer.setDisplay(surfaceHolder);
                videoPlayer.setVideoSource(videoSource);
                videoPlayer.playVideo();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        StringDecryptor.decrypt("");

        // Playback stops when the surface goes away; the player object stays and is reused by the
        // next surfaceChanged.
        if (mediaType == 0) {
            if (videoPlayer != null) {
                videoPlayer.stopVideo();
            }
        }
    }
}
