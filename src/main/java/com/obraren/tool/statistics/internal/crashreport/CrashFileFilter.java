/*
 * Filters directory listings down to names that end in a suffix from StringDecryptor. A null name
 * is rejected rather than throwing, and the manager passed to the constructor is not kept.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.io.File;
import java.io.FilenameFilter;

class CrashFileFilter implements FilenameFilter {
    CrashFileFilter(CrashReportManager manager) {
    }

    @Override
    public boolean accept(File dir, String name) {
        boolean result = name != null && name.endsWith(StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
}
