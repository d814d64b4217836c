package com.xm.ark.base.common;

import android.os.Environment;

import java.io.File;

/**
 * SDK-wide constants.
 */
public final class BaseConstants {
    private BaseConstants() {
    }

    /**
     * Files the SDK writes to shared storage.
     */
    public static final class Path {
        public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "xmark";
        public static final String IMAGE_CACHE_PATH = ROOT_PATH + File.separator + "image_cache" + File.separator;
        public static final String LOG_TEST_FILE = ROOT_PATH + File.separator + "log" + File.separator + "test_log.txt";
        public static final String DOWNLOAD_APP_PATH = Environment.DIRECTORY_DOWNLOADS;

        private Path() {
        }
    }
}
