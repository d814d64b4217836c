// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves:
// the cache of one url: a complete file, or a partial ".download" file while it is being fetched.
package com.danikula.videocache;

import java.io.File;

public class FileCache {
    private final File completeFile;
    private final File tempFile;

    FileCache(File completeFile, File tempFile) {
        this.completeFile = completeFile;
        this.tempFile = tempFile;
    }

    public boolean isCompleted() {
        return completeFile.exists();
    }

    /** The bytes cached so far. */
    public long available() throws ProxyCacheException {
        return isCompleted() ? completeFile.length() : tempFile.length();
    }
}
