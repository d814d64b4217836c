package unnamed;

import java.io.File;

public class FileBackedCache extends BaseFileCache {
    public FileBackedCache(File cacheDir, File baseDir, StringHasher stringHashNamer) {
        super(cacheDir, baseDir, stringHashNamer);
    }
}
