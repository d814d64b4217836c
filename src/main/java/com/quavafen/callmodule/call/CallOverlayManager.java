/*
 * Shows a full-screen incoming-call overlay through the WindowManager and removes it again.
 * showIncomingCall is the entry point. On a set of vivo models it builds a VivoCallView that lets
 * touches pass through. On other devices it defers to showCallView, which builds a touchable
 * CallView with accept and reject handlers. Both paths choose theme media the same way and share
 * the isShowing flag, so no second overlay is added until dismissCallViews clears it. getInstance
 * must run before any other call, because the constructor reads the static appContext that it
 * sets.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quavafen.callmodule.data.local.dao.ThemeDao;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callmodule.util.CallShowUtil;
import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.Field;

import unnamed.WindowUtil;
import unnamed.FilePathManager;

public class CallOverlayManager {

    /**
     * Lazily created by getInstance under a class-level lock, and shared by every caller.
     */
    @SuppressLint("StaticFieldLeak")
    private static CallOverlayManager sInstance;

    /**
     * Replaced on every getInstance call. Later calls therefore change which context views are
     * built with and which context isContextDestroyed checks. The WindowManager stays the one
     * taken from the first context.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * Set only after addView returns and cleared in dismissCallViews. Both show paths return early
     * while it is true, so a repeated ring does not stack a second window.
     */
    private boolean isShowing = false;

    private CallView callView;

    private VivoCallView vivoCallView;

    private final WindowManager windowManager;

    private CallOverlayManager() {
        // Resolved once, from the appContext present at first construction; the cast requires the
        // looked-up service to be a WindowManager.
        windowManager = (WindowManager) appContext.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Cached pixel height. Zero means it has not been read yet or the lookup failed, and
     * readStatusBarHeight tries again in that case.
     */
    private static int statusBarHeight;

    /**
     * Looks the value up only while the cache is not positive and resources is non-null. A null
     * resources or a failed lookup returns the current cache, which is 0 if no lookup has ever
     * succeeded.
     */
    private static int readStatusBarHeight(@Nullable Resources resources) {
        if (statusBarHeight <= 0 && resources != null) {
            // dimension looked up by reflection, cached after the first success
            try {
                Class<?> c = Class.forName(
                        StringDecoder.decode(""));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                // The field's value, printed and parsed as an int, is used as a dimension resource
                // id; a non-numeric value throws and is swallowed below.
                int resId = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public static int getStatusBarHeight(Resources resources) {
        return readStatusBarHeight(resources);
    }

    /**
     * Stores the given context on every call, even when the instance already exists; only the
     * first call constructs the manager.
     */
    public static CallOverlayManager getInstance(Context context) {
        appContext = context;
        if (sInstance == null) {
            synchronized (CallOverlayManager.class) {
                if (sInstance == null) {
                    sInstance = new CallOverlayManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Adds a touchable CallView for the number. It does nothing when an overlay is already
     * showing, when the context is a finishing Activity, or when call show is disabled. It also
     * does nothing when no media is found and this app is not the default dialer.
     */
    @SuppressLint("RtlHardcoded")
    private void showCallView(String phoneNumber) {
        if (isShowing || isContextDestroyed()) {
            return;
        }

        if (!CallShowUtil.isCallShowEnabled()) {
            return;
        }
        StringDecoder.decode("");

        // An empty or null number skips the per-contact lookup and goes straight to the global
        // theme.
        ThemeData data = TextUtils.isEmpty(phoneNumber) ? null : ThemeDao.getSingleContactTheme(phoneNumber);

        String filePath = null;
        int type = 0;
        // A contact theme wins even when none of its media has downloaded: filePath then stays
        // null and the global theme is never consulted. Example: a contact video theme whose video
        // is still missing but whose image has downloaded gives type 1 with that theme's cache
        // path.
        if (data != null) {
            if (data.isVideo() && data.isVideoDownloadSuccess()) {
                // Type 0 marks video and type 1 marks image, matching the two branches.
                type = 0;
                filePath = FilePathManager.getPrivateFilePath(data.getId());
            } else if (data.isImageDownloadSuccess()) {
                type = 1;
                filePath = FilePathManager.getCacheFilePath(data.getId());
            }
        } else {
            // Global-theme media comes from fixed locations rather than from the theme id.
            data = ThemeDao.getCurrentSettingTheme();
            if (data != null) {
                if (data.isVideo() && data.isVideoDownloadSuccess()) {
                    type = 0;
                    filePath = FilePathManager.getDefaultPath();
                } else if (data.isImageDownloadSuccess()) {
                    type = 1;
                    filePath = FilePathManager.getImageDirPath();
                }
            }
        }

        // With no usable media, the overlay is still shown as the image type with a null source if
        // this app is the default dialer; otherwise nothing is shown.
        if (TextUtils.isEmpty(filePath)) {
            if (SystemUtil.isDefaultDialer(appContext)) {
                type = 1;
            } else {
                return;
            }
        }

        callView = new CallView(appContext);
        callView.setPhoneNumber(phoneNumber);
        callView.setType(type);
        callView.setVideoSource(filePath);
        // Both actions call CallConnectionManager and then dismiss the overlay, so the window does
        // not outlive the user's choice.
        callView.setOnUserActionListener(new CallView.UserActionListener() {
            @Override
            public void actionAccept() {
                CallConnectionManager.getInstance().isSupported(appContext);
                dismissCallViews();
            }

            @Override
            public void actionReject() {
                CallConnectionManager.getInstance().isCallHandled(appContext);
                dismissCallViews();
            }
        });

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.type = WindowUtil.getOverlayWindowType();
        // Shows over the lock screen, lays out past screen insets and keeps the screen on while
        // attached. No touch-blocking flag is set, so this window receives input for its area.
        wlp.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        wlp.format = PixelFormat.RGBA_8888;
        wlp.gravity = Gravity.LEFT | Gravity.TOP;
        wlp.x = 0;
        // Shifting up by the status bar height and adding the status and navigation bar heights
        // makes the window span the whole display. Example: status 72, screen 2200, navigation 126
        // gives y = -72 and height 2398.
        wlp.y = -getStatusBarHeight(appContext.getResources());
        wlp.width = appContext.getResources().getDisplayMetrics().widthPixels;
        wlp.height = QMUIDisplayHelper.getScreenHeight(appContext) + getStatusBarHeight(appContext.getResources()) + WindowUtil.getNavigationBarHeight(appContext);
        // If addView throws, isShowing stays false, so a later call can try again.
        windowManager.addView(callView, wlp);
        isShowing = true;
    }

    /**
     * True only when appContext is an Activity that is finishing or destroyed; a null or
     * non-Activity context counts as live.
     */
    private boolean isContextDestroyed() {
        if (appContext != null) {
            return appContext instanceof Activity
                    && (((Activity) appContext).isFinishing() || ((Activity) appContext).isDestroyed());
        }

        return false;
    }

    /**
     * Requires a vivo ROM and an exact, case-sensitive match of Build.MODEL against seven names
     * returned by StringDecoder.
     */
    private boolean isVivoDevice() {
        if (!RomUtils.isVivo()) {
            return false;
        }

        String model = Build.MODEL;
        return model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""));
    }

    /**
     * Runs when an overlay is showing, and also when the context is a finishing Activity even if
     * nothing is shown. It removes whichever of the two views has been created, then clears
     * isShowing so the next ring can show again.
     */
    public void dismissCallViews() {
        if (isShowing || isContextDestroyed()) {
            StringDecoder.decode("");

            if (vivoCallView != null) {
                windowManager.removeViewImmediate(vivoCallView);
            }
            if (callView != null) {
                windowManager.removeViewImmediate(callView);
            }
            isShowing = false;
        }
    }

    public void showIncomingCall(String phoneNumber) {
        // vivo
        if (isVivoDevice()) {
            if (isShowing || isContextDestroyed()) {
                return;
            }

            if (!CallShowUtil.isCallShowEnabled()) {
                return;
            }
            StringDecoder.decode("");

            // Same selection rules as showCallView: the contact theme first, and the global theme
            // only when no contact theme exists.
            ThemeData data = TextUtils.isEmpty(phoneNumber) ? null : ThemeDao.getSingleContactTheme(phoneNumber);


            String filePath = null;
            int type = 0;
            if (data != null) {
                if (data.isVideo() && data.isVideoDownloadSuccess()) {
                    type = 0;
                    filePath = FilePathManager.getPrivateFilePath(data.getId());
                } else if (data.isImageDownloadSuccess()) {
                    type = 1;
                    filePath = FilePathManager.getCacheFilePath(data.getId());
                }
            } else {
                data = ThemeDao.getCurrentSettingTheme();
                if (data != null) {
                    if (data.isVideo() && data.isVideoDownloadSuccess()) {
                        type = 0;
                        filePath = FilePathManager.getDefaultPath();
                    } else if (data.isImageDownloadSuccess()) {
                        type = 1;
                        filePath = FilePathManager.getImageDirPath();
                    }
                }
            }

            if (TextUtils.isEmpty(filePath)) {
                if (SystemUtil.isDefaultDialer(appContext)) {
                    type = 1;
                } else {
                    return;
                }
            }

            // Unlike CallView, this view gets no user-action listener, so it is removed only
            // through dismissCallViews.
            vivoCallView = new VivoCallView(appContext);
            vivoCallView.setPhoneNumber(phoneNumber);
            vivoCallView.setType(type);
            vivoCallView.setVideoSource(filePath);

            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.type = WindowUtil.getOverlayWindowType();

            // one model gets flags without FLAG_SHOW_WHEN_LOCKED unless the op mode check returns 3
            if (Build.MODEL.equals(StringDecoder.decode("")) && AccessibilityPermissionChecker.getOpMode(appContext, 32, 4) != 3) {
                // NOT_TOUCHABLE, NOT_FOCUSABLE and NOT_TOUCH_MODAL let touches and key focus reach
                // the windows beneath, so this overlay only displays the theme.
                wlp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                wlp.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }

            wlp.format = PixelFormat.RGBA_8888;
            wlp.gravity = Gravity.LEFT | Gravity.TOP;
            wlp.x = 0;
            // Same full-display geometry as showCallView, for the same reason.
            wlp.y = -getStatusBarHeight(appContext.getResources());
            wlp.width = appContext.getResources().getDisplayMetrics().widthPixels;
            wlp.height = QMUIDisplayHelper.getScreenHeight(appContext) + getStatusBarHeight(appContext.getResources()) + WindowUtil.getNavigationBarHeight(appContext);
            windowManager.addView(vivoCallView, wlp);
            isShowing = true;

            // Returning here keeps showCallView from adding a second overlay on these models.
            return;
        }

        showCallView(phoneNumber);
    }
}
