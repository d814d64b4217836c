/*
 * Keeps one device identifier in a file under external storage, so the same value can be found
 * again after the app's own data is cleared. The first call builds the file path. Under a class
 * lock it then scans the file for a line keyed by idKey. If no value is found, it takes the
 * Android ID from Machine and appends a key, separator, value line. The result is cached in a
 * static field, so later calls return it without touching the file, whatever idKey they pass.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class AndroidIdUtils {

        /**
         * Separates key from value in each stored line; because it is passed to String.split, it
         * is read as a regular expression there.
         */
        private static final String idSpliterator = StringDecryptor.decrypt("");

        /**
         * Built lazily on the first call and outside the lock, so concurrent first calls may each
         * build it; they produce the same string.
         */
        private static String filePath = null;

        /**
         * 获取AndroidId
         *
         * @param context
         * @param idKey
         * @return
         */
        public static String getAndroidId(Context context, String idKey) {
            if (filePath == null) {
                filePath = Environment.getExternalStorageDirectory().toString() +
                        StringDecryptor.decrypt("") + StringDecryptor.decrypt("") +
                        StringDecryptor.decrypt("");
            }
            // Double-checked locking: the outer check skips the lock once sId is set, and the
            // inner check stops a second waiting thread from reading or appending again. This
            // relies on sId being volatile.
            if (sId == null) {
                synchronized (AndroidIdUtils.class) {
                    if (sId == null) {
                        File idFile = new File(filePath);
                        if (!idFile.exists()) {
                            // Missing directories are created so createNewFile can succeed; a
                            // failure there is ignored, and the read below then fails silently
                            // into the fallback.
                            idFile.getParentFile().mkdirs();
                            try {
                                idFile.createNewFile();
                            } catch (IOException e) {
                            }
                        }

                        // 读取已保存的id，最后一条匹配的记录生效
                        try (BufferedReader reader = new BufferedReader(new FileReader(idFile))) {
                            String str;
                            while ((str = reader.readLine()) != null) {
                                // Lines match by prefix, so key "ab" also matches lines written
                                // for "abc". Every match overwrites sId, so with matching values 1
                                // then 2 the result is 2.
                                if (str.startsWith(idKey)) {
                                    String[] idString = str.split(idSpliterator);
                                    // Only the second field is used; a line without the separator
                                    // splits into one field and is skipped.
                                    if (idString.length >= 2) {
                                        sId = idString[1];
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                        // Null or empty means nothing usable was read. The new line is preceded by
                        // a newline so it never joins the file's last line.
                        if (TextUtils.isEmpty(sId)) {
                            sId = Machine.getDeviceAndroidId(context);
                            try (BufferedWriter writer = new BufferedWriter(new FileWriter(idFile, true))) {
                                writer.newLine();
                                writer.write(idKey + idSpliterator + sId);
                                writer.flush();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            return sId;
        }

        /**
         * Must stay volatile for the double-checked locking above to publish the value across
         * threads.
         */
        private static volatile String sId;

    }
