package com.obraren.wallpapersdk.service;

import android.content.Context;

/** Hears whether a wallpaper was set, with the context it was set from. */
public interface WallpaperResultCallback extends IWallpaper {
    Context getContext();
}
