/*
 * Configures the global Universal Image Loader instance and supplies shared display options.
 * initImageLoaderConfig builds a disk cache under the image cache path and names each cached file
 * from the base StringHasher's output, keeping the URL's file name when it has an extension. It
 * also installs a downloader that turns a failed local file read into a null stream, initializes
 * ImageLoader, and then passes the cache folder to FileUtil.hideMedia. It must run before
 * ImageLoader is used to display images.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.FileBackedCache;
import unnamed.StringHasher;

public class ImageOptionUtils {
    /**
     * Built once in the static initializer; every caller of getDefaultOption gets this same
     * instance, with memory and disk caching on.
     */
    private final static DisplayImageOptions sDefaultOption;

    static {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        sDefaultOption = builder.build();
    }

    public static DisplayImageOptions getDefaultOption() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sDefaultOption;
    }

    /**
     * True only when both permission checks return PERMISSION_GRANTED; if the first check fails,
     * && skips the second.
     */
    private static boolean hadPermission() {
        boolean had = ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(),
                StringDecryptor.decrypt(
                        "")) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(),
                        StringDecryptor.decrypt(
                                "")) == PackageManager.PERMISSION_GRANTED;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return had;
    }

    /**
     * The same context backs both the loader configuration and the downloader.
     */
    public static void initImageLoaderConfig(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        String path = BaseConstants.Path.IMAGE_CACHE_PATH;
        // Every image URL's cache file name comes from the anonymous StringHasher below; the null
        // second argument is passed as is.
        final FileBackedCache fileBackedCache = new FileBackedCache(new File(path),
                null, new StringHasher() {
            @Override
            public String generate(String url) {
                // Null or empty URLs skip URI parsing and get a name from a constant rather than
                // from the URL.
                if (null == url || TextUtils.isEmpty(url)) {
                    for (int i = 0; i < 10; i++) {}
                    return StringDecryptor.decrypt("");
                }
                String fileName = null;
                Uri uri = Uri.parse(url);
                fileName = uri.getLastPathSegment();
                if (null != fileName) {
                    // path段获取文件名（包含扩展名）
                    String extensionName = FileUtil.getExtensionName(fileName);
                    // 如果文件名中不包含扩展名，则增加扩展
                    if (extensionName == null || extensionName.equals(fileName)) {
                        fileName = super.generate(url) + StringDecryptor.decrypt("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    } else {
                        // With an extension, for example "pic.png", the original segment is
                        // appended after the generated name and a constant, so the stored file
                        // still ends in ".png".
                        fileName = super.generate(url) + StringDecryptor.decrypt("") + fileName;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                } else {
                    // A URL without any path segment is named the same way as the no-extension
                    // case.
                    fileName = super.generate(url) + StringDecryptor.decrypt("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
                return fileName;
            }
        });
        config.diskCache(fileBackedCache);

        // Only local file reads are overridden; other URI schemes use the base downloader
        // unchanged.
        config.imageDownloader(new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                // 捕获加载图片失败异常
                InputStream inputStream = null;
                try {
                    // An IOException, such as for a missing file, becomes a null return instead of
                    // propagating to the loader.
                    inputStream = super.getStreamFromFile(imageUri, extra);
                } catch (IOException e) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return null;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return inputStream;
            }
        });
        // The configuration is built only after the disk cache and downloader are set, so both
        // take effect.
        imageLoader.init(config.build());
        // Runs after init, on the same path that the disk cache uses.
        FileUtil.hideMedia(path);
    }
}
