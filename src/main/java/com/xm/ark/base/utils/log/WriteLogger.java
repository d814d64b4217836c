/*
 * Appends text lines to a file in the app's external files directory, doing the file work on a
 * blankj ThreadUtils IO thread so the caller never blocks. The file name is fixed at construction.
 * A file grown past 256 MiB is deleted before the next append, so it starts again empty.
 */
package com.xm.ark.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;

public class WriteLogger {
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the product fits in an int before it is widened to
     * long.
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 256 * 1024 * 1024;
    private static final String DEFAULT_LOG_FILE_NAME = StringDecryptor.decrypt("");
    private final String mFileName;

    /**
     * A null or empty name falls back to DEFAULT_LOG_FILE_NAME.
     */
    WriteLogger(@Nullable String logFileName) {
        if (TextUtils.isEmpty(logFileName)) {
            mFileName = DEFAULT_LOG_FILE_NAME;
        } else {
            mFileName = logFileName;
        }
    }


    public void writeContent(String log) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                // With no application from IModuleSceneAdService there is no directory to write
                // to, so the line is dropped.
                if (application == null) {
                    return null;
                }

                String fileName = mFileName;
                File file = new File(application.getExternalFilesDir(StringDecryptor.decrypt("")), fileName);
                long fileSize = FileUtil.getFileSize(file);
                // Deleting an oversized file and then appending with append set to true recreates
                // it holding only this line.
                if (file.exists() && fileSize > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(file.getPath());
                }
                FileIOUtils.writeFileFromString(file, log + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            // Errors thrown by doInBackground arrive here and are ignored, so a failed write stays
            // silent.
            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
