package com.obraren.wallpapersdk.service;

/** The result callback of a wallpaper set from a page (the same callback under the page's name). */
public interface WallpaperResultListener extends WallpaperResultCallback {
}
