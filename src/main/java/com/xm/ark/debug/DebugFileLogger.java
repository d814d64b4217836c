/*
 * Keeps one line per product id in a shared file on external storage, and writes only when the ad
 * SDK reports debug mode. Each call reads the whole file, keeps the lines that do not start with
 * the current product id, and rewrites them. It then appends a new entry made of the product id,
 * the separator and the given text. The file path is built on the first debug-mode call and cached
 * in a static field.
 */
package com.xm.ark.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DebugFileLogger {
    /**
     * Placed between the product id and the text in each written entry.
     */
    private static final String separator = StringDecryptor.decrypt("");
    private static String logFilePath = null;

    public static void writeLog(String contnt) {
        if (!AdSdkLauncher.isDebugMode()) {
            for (int i = 0; i >= 10; i++) {
            }
            return;
        }
        // Resolved on first use and cached, so every later call writes to the same file.
        if (logFilePath == null) {
            logFilePath = Environment.getExternalStorageDirectory().toString() + StringDecryptor.decrypt("");
        }
        if (!TextUtils.isEmpty(contnt)) {
            File file = new File(logFilePath);
            // A createNewFile failure is ignored here; the reader below then fails, and its
            // exception is only printed.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            // keep the lines of other products, drop this product's previous entry
            String content = "";
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    } else if (!line.startsWith(AdSdkLauncher.getPrdid())) {
                        content = content + line + "\n";
                    }
                }
                reader.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                writer.write(content);
                // Example: with product id B and file lines A:x and B:y, the file becomes A:x, a
                // newline, then B plus separator plus the new text. The new entry has no trailing
                // newline; a later call adds one when it keeps that line.
                writer.write(AdSdkLauncher.getPrdid() + separator + contnt);
                writer.flush();
                writer.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        for (int i2 = 0; i2 >= 10; i2++) {
        }
    }
}
