/*
 * Saves the chosen live-wallpaper video path and mute flag through WallpaperPrefs. It then either
 * opens the system chooser for VideoWallpaperService or, if this app's service is already active,
 * refreshes it. setWallpaper is the entry point: the Activity must implement IWallpaper, and type
 * 1, 2 or any other value selects home screen, lock screen or both. Lock-screen choices go to
 * separate keys. A static playlist backs the auto-change check and position-based selection.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.wallpapersdk.service.IWallpaper;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置动态壁纸/获取动态壁纸信息 帮助类
 */
public class WallpaperHelper {
    /**
     * 待播放壁纸列表
     */
    private static List<String> playlist = new ArrayList<>();

    public static final int DEFAULT_POSITION = 0;

    /**
     * Returns true only when the current system wallpaper is served by VideoWallpaperService from
     * this same package, with names compared ignoring case. A null manager, null info (a static
     * wallpaper) or null context yields false.
     */
    public static boolean isVideoWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            if (wallpaperInfo != null && context != null
                    && VideoWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName())
                    && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                return true;
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * 判断是否需要自动切换壁纸
     *
     * @param context 上下文
     * @return true 已开启自动切换且已到切换时间
     */
    public static boolean shouldAutoChange(Context context) {
        // Example: auto is on, the playlist is non-empty, the set time is 1000 and the frequency
        // is 600000; the result becomes true once the clock reaches 601000.
        boolean isAuto = WallpaperPrefs.getBooleanPref("key_dynamic_wallpaper_auto", false, context);
        return isAuto && !playlist.isEmpty()
                && (System.currentTimeMillis() -
                WallpaperPrefs.getLongPref("key_dynamic_wallpaper_set_time", context))
                >= WallpaperPrefs.getChangeFrequency(context);
    }

    private static void setLiveWallpaper(String path, boolean mute, Activity context, int requestCode, WallpaperCallback callback) {
        WallpaperPrefs.setWallpaper(path, context);
        WallpaperPrefs.saveBoolean("key_dynamic_wallpaper_mute", mute, context);

        // Our service is not active yet, so launch the system live-wallpaper chooser with
        // VideoWallpaperService preselected; the outcome arrives in the Activity's
        // onActivityResult under requestCode.
        if (!isVideoWallpaperActive(context)) { //判断动态壁纸是否启动
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, VideoWallpaperService.class));
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // If the chooser cannot be launched, the Activity's result is set to OK and the
                // callback receives an error message.
                e.printStackTrace();
                context.setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError("您的机型不支持设置该壁纸");
                }
            }
        } else {
            // The service is already active, so no chooser is needed: the service is refreshed and
            // the Activity is told of success directly; failures are only logged.
            try {
                VideoWallpaperService.refreshWallpaper(context);
                ((IWallpaper) context).onSetWallpaperResult(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getCurrentWallpaperPath(Context context) {
        return WallpaperPrefs.getCurrentWallpaper(context);
    }

    public static boolean isMuted(Context context) {
        return WallpaperPrefs.isMute(context);
    }

    public static int getCurrentPosition(Context context) {
        return WallpaperPrefs.getIntPref("key_dynamic_wallpaper_current_position", context);
    }

    public static long getChangeInterval(Context context) {
        return WallpaperPrefs.getChangeFrequency(context);
    }

    /**
     * @param type        壁纸类型，1 桌面、2 锁屏
     */
    public static void setWallpaper(String path, boolean isMute, Activity context,
                                    int requestCode, WallpaperCallback callback, int type) {
        // The IWallpaper casts in the private helpers depend on this check.
        if (!(context instanceof IWallpaper)) {
            throw new IllegalArgumentException("activity need to implements IWallpaper");
        }

        // For both screens, the lock-screen save runs first with isLock false, so only
        // setLiveWallpaper reports a result.
        if (type == 1) {//只设置桌面壁纸
            setLiveWallpaper(path, isMute, context, requestCode, callback);
        } else if (type == 2) {//只设置锁屏壁纸
            lockWallpaper(path, isMute, context, true);
        } else {
            //两者都设
            lockWallpaper(path, isMute, context, false);
            setLiveWallpaper(path, isMute, context, requestCode, callback);
        }
    }

    private static void lockWallpaper(String path, boolean isMute, Activity context, boolean isLock) {

        // The lock set time is refreshed only when the path changes; the lock mute flag is saved
        // on every call.
        String preWallpaper = WallpaperPrefs.getStringPref("key_dynamic_wallpaper_lock", context);
        if (!TextUtils.equals(path, preWallpaper)) {
            WallpaperPrefs.saveString("key_dynamic_wallpaper_lock", path, context);
            WallpaperPrefs.saveWallpaperSetTimeLock(System.currentTimeMillis(), context);
        }
        WallpaperPrefs.saveBoolean("key_dynamic_wallpaper_mute_lock", isMute, context);
        // Only a lock-only call reports success here; the combined case leaves reporting to
        // setLiveWallpaper.
        if (isLock) {
            try {
                ((IWallpaper) context).onSetWallpaperResult(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按位置从播放列表选取壁纸并保存
     */
    public static void applyPlaylistItem(int position, Context context) {
        if (playlist != null && !playlist.isEmpty()) {
            // Wraps the index: with 3 items, position 4 selects index 1, and that wrapped index is
            // what gets saved.
            position = position % playlist.size();
            WallpaperPrefs.setWallpaper(playlist.get(position), context);
            WallpaperPrefs.savePosition(position, context);
        }
    }

    /**
     * Callers pass this to setWallpaper; this class invokes only onError.
     */
    public interface WallpaperCallback {
        void onActionApply(Activity activity);

        void onError(String msg);
    }
}
