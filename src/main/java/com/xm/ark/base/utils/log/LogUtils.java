/*
 * Gates debug logging on a static flag and a per-tag switch held by LogManagement, and turns tags
 * into a normalised form. Nothing here works until setDebug(true) is called, because sDebug starts
 * false and isEnablePrintLog checks it before anything else. The logi and loge variants that take
 * a save flag can append a tagged line to BaseConstants.Path.LOG_TEST_FILE in the background.
 * Messages longer than MAX_LOG_CHAR_COUNT are cut down in 4000-character steps first. saveLocal
 * hands out a WriteLogger, which writes to an app-owned file instead.
 */
package com.xm.ark.base.utils.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.utils.FileUtil;

import unnamed.StringHelper;

public class LogUtils {
    /**
     * Prefix that marks a tag as already fixed; fixTag returns tags that start with it unchanged.
     */
    private static final String DEFAULT_LOG_TAG = StringDecryptor.decrypt("");
    public static final int MAX_LOG_CHAR_COUNT = 4000;
    /**
     * Master switch read by isEnablePrintLog; it stays false until setDebug(true), so by default
     * no method here logs or saves.
     */
    private static boolean sDebug = false;

    /**
     * Returns a fixed decoded tag for a null or empty tag, and the tag itself if it already starts
     * with DEFAULT_LOG_TAG. Otherwise it returns the result of StringHelper.appendDecodedAndSuffix
     * on an encoded constant, a fresh StringBuilder and the tag.
     */
    private static String fixTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return StringDecryptor.decrypt("");
        } else if (tag.startsWith(DEFAULT_LOG_TAG)) {
            return tag;
        } else {
            return StringHelper.appendDecodedAndSuffix("VV5FW1NdXUNXXXI=", new StringBuilder(), tag);
        }
    }

    /**
     * True only when sDebug is on and LogManagement has not disabled this tag; the flag is checked
     * first, so LogManagement.getInstance is not reached while logging is off.
     */
    private static boolean isEnablePrintLog(String tag) {
        if (!sDebug) return false;

        return !LogManagement.getInstance().isDisEnable(tag);
    }

    public static void logi(String tag, String desc) {
        // Does nothing.
    }

    public static void logi(String tag, String desc, boolean save) {
        if (isEnablePrintLog(tag)) {
            String fixTag = fixTag(tag);
            // A null message ends the call after the tag is fixed, so nothing is saved.
            if (desc == null) {
                return;
            }

            if (desc.length() > MAX_LOG_CHAR_COUNT) {
                // Each pass drops the first 4000 characters; a 9000-character message takes two
                // passes and keeps the last 1000, which is what the save below writes.
                for (; desc.length() > MAX_LOG_CHAR_COUNT; ) {
                    String logContent = desc.substring(0, MAX_LOG_CHAR_COUNT);
                    desc = desc.substring(MAX_LOG_CHAR_COUNT);
                }
            }

            // The saved line is the fixed tag and the message joined with two decoded constants
            // and ended with CRLF, appended to LOG_TEST_FILE off the calling thread.
            if (save) {
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE,
                        StringDecryptor.decrypt("") + fixTag + StringDecryptor.decrypt("") + desc + "\r\n");
            }
        }
    }

    public static void loge(String tag, String desc) {
        // Does nothing.
    }

    public static void loge(String tag, String desc, boolean save) {
        if (isEnablePrintLog(tag)) {
            String fixTag = fixTag(tag);
            if (desc == null) {
                return;
            }

            // Unlike logi, this saves the whole message with no length cut.
            if (save) {
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE,
                        StringDecryptor.decrypt("") + fixTag + StringDecryptor.decrypt("") + desc + "\r\n");
            }

        }
    }

    /**
     * e must not be null once logging is enabled, since getMessage is called on it; the stack
     * trace is printed only when the message is null.
     */
    public static void loge(String tag, Throwable e) {
        if (isEnablePrintLog(tag)) {
            String desc = e.getMessage();
            if (desc == null) {
                e.printStackTrace();
            }

        }
    }

    public static void logd(String tag, String desc) {
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (desc == null) {
                return;
            }

            if (desc.length() > MAX_LOG_CHAR_COUNT) {
                for (; desc.length() > MAX_LOG_CHAR_COUNT; ) {
                    String logContent = desc.substring(0, MAX_LOG_CHAR_COUNT);
                    desc = desc.substring(MAX_LOG_CHAR_COUNT);
                }
            }

        }
    }

    public static void logd(String tag, String desc, Throwable tr) {
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (desc == null) {
                return;
            }

        }
    }

    public static void logv(String tag, String desc) {
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (desc == null) {
                return;
            }

            if (desc.length() > MAX_LOG_CHAR_COUNT) {
                for (; desc.length() > MAX_LOG_CHAR_COUNT; ) {
                    String logContent = desc.substring(0, MAX_LOG_CHAR_COUNT);
                    desc = desc.substring(MAX_LOG_CHAR_COUNT);
                }
            }

        }
    }

    public static void logw(String tag, String desc) {
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (desc == null) {
                return;
            }
        }
    }

    /**
     * Creates a new WriteLogger on every call; a null or empty fileName makes it use WriteLogger's
     * default file name.
     */
    public static WriteLogger saveLocal(@Nullable String fileName) {
        return new WriteLogger(fileName);
    }

    /**
     * Sets the flag that every log method checks first; isLogEnable reads it back.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;

    }

    public static boolean isLogEnable() {
        return sDebug;
    }
}
