package com.obraren.wallpapersdk.service;

/** A screen that sets a wallpaper hears whether it was set. */
public interface IWallpaper {
    void onSetWallpaperResult(boolean success);
}
