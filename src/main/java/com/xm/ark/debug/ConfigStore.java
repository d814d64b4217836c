/*
 * Stores debug string settings in a properties file on external storage, but only while the SDK is
 * in debug mode and a permission checked through PermissionUtils is granted. Callers use the one
 * lazily created instance. saveValue makes sure the folder and file exist, then rewrites the file
 * through writeProperty. getValue reloads the file on every call. Both add
 * AdSdkLauncher.getPrdid() to each key, so values are kept apart per that id.
 */
package com.xm.ark.debug;

import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ConfigStore {

    /**
     * Marked volatile so that the double-checked getInstance never hands out a partly built
     * object.
     */
    private static volatile ConfigStore instance;

    /**
     * Folder under the external storage root, worked out once when the instance is created.
     */
    private String baseDir = Environment.getExternalStorageDirectory().toString()
            + StringDecryptor.decrypt("");
    private String filePath = baseDir + File.separator + StringDecryptor.decrypt("");

    private ConfigStore() {
        super();
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * 将内容写入文件
     *
     * @param fileName 文件路径
     */
    private void writeProperty(String fileName, String key, String value) {
        if (!AdSdkLauncher.isDebugMode() || !PermissionUtils.isGranted(StringDecryptor.decrypt(""))) {
            return;
        }

        Properties pro = new Properties();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(fileName);
            // The whole file is loaded before the output stream is opened, because opening a
            // FileOutputStream truncates the file; the other order would drop every existing
            // entry.
            pro.load(is);
            os = new FileOutputStream(fileName);
            pro.setProperty(key, value);
            pro.store(os, StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""));
        } catch (IOException e) {
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (Exception e) {

            }

        }
    }

    public synchronized void saveValue(String key, String value) {
        if (AdSdkLauncher.isDebugMode() && PermissionUtils.isGranted(StringDecryptor.decrypt(""))) {
            File base = new File(baseDir);
            if (!base.exists()) {
                // mkdir creates only the last directory level, so its parent must already exist.
                base.mkdir();
            }
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {

                }
            }

            // For example, key "k" with id "7" is stored as "k7"; getValue adds the same suffix to
            // find it.
            writeProperty(filePath, key + AdSdkLauncher.getPrdid(), value);
        }
    }

    public synchronized String getValue(String key, String defaultValue) {
        if (AdSdkLauncher.isDebugMode() && PermissionUtils.isGranted(StringDecryptor.decrypt(""))) {
            Properties properties = new Properties();
            try (FileInputStream fis = new FileInputStream(filePath)) {
                properties.load(fis);
                return properties.getProperty(key + AdSdkLauncher.getPrdid(), defaultValue);
            } catch (Exception e) {
            }
        }
        // Also reached when the file is missing or unreadable, since the exception above is
        // ignored.
        return defaultValue;
    }
}
