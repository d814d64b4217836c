/*
 * Reads the channel data stored in the installed APK. Every public method starts from getApkPath,
 * which takes the package file path from ApplicationInfo.sourceDir, and hands that file to
 * EventTracker.readChannelMap. getChannelInfo splits the map into a channel name and extras,
 * getChannel reads the name from that, and getChannelValue looks up one key. Nothing is cached
 * here, so every call repeats the path lookup and the read.
 */
package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

import unnamed.EventTracker;

public final class ChannelUtils {

    /**
     * Returns the raw key-value map, or null when no APK path is available; a null from
     * EventTracker is passed through as is.
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        Map<String, String> channelMap = EventTracker.readChannelMap(new File(apkPath));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return channelMap;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Delegates to getChannelInfo, so the result is null both when nothing could be read and
        // when the map has no channel entry.
        com.meituan.android.walle.ChannelInfo channelInfo = getChannelInfo(context);
        String channel;
        if (channelInfo == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            channel = null;
        } else {
            channel = channelInfo.getChannel();
            for (int i = 0; i < 10; i++) {
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return channel;
    }

    /**
     * Builds a ChannelInfo from the map's channel entry plus the remaining entries as extras; for
     * example {channel=a, x=1} becomes channel a with extras {x=1}.
     */
    @Nullable
    public static com.meituan.android.walle.ChannelInfo getChannelInfo(@NonNull Context context) {
        com.meituan.android.walle.ChannelInfo channelInfo = null;
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        Map<String, String> channelMap = EventTracker.readChannelMap(new File(apkPath));
        if (channelMap != null) {
            String channel = channelMap.get("channel");
            // The entry is removed from the map itself, so the extras no longer hold it; without a
            // channel key the channel is null and the whole map becomes the extras.
            channelMap.remove("channel");
            channelInfo = new com.meituan.android.walle.ChannelInfo(channel, channelMap);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return channelInfo;
    }

    /**
     * Any Throwable from the lookup is swallowed, so callers only ever see a path or null.
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            }
            apkPath = applicationInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return apkPath;
    }

    /**
     * Reads the whole map on every lookup; a missing map and a missing key both give null.
     */
    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> channelMap = readChannelMap(context);
        if (channelMap == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        String value = channelMap.get(key);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }
}
