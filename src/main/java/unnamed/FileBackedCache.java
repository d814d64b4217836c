/*
 * Universal Image Loader disk cache passing its directories and name generator unchanged to
 * BaseDiskCache.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

public class FileBackedCache extends BaseDiskCache {
    public FileBackedCache(File cacheDir, File baseDir, StringHasher stringHashNamer) {
        super(cacheDir, baseDir, stringHashNamer);
    }
}
