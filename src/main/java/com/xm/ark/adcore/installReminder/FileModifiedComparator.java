/*
 * Orders files by last-modified time, newest first, so a list sorted with it starts with the most
 * recently modified file.
 */
package com.xm.ark.adcore.installReminder;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        if (lhs.lastModified() > rhs.lastModified()) {
            return -1;
        } else if (lhs.lastModified() == rhs.lastModified()) {
            return 0;
        } else {
            return 1;
        }
    }
}
