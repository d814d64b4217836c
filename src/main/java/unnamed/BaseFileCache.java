package unnamed;

import java.io.File;

/** A cache of files kept under a folder, named by a StringHasher (with a fallback folder). */
public abstract class BaseFileCache {
    protected final File cacheDir;
    protected final File baseDir;
    protected final StringHasher namer;

    protected BaseFileCache(File cacheDir, File baseDir, StringHasher namer) {
        this.cacheDir = cacheDir;
        this.baseDir = baseDir;
        this.namer = namer;
    }

    /** The file of a key: in the cache folder, else (when it exists there) in the base folder. */
    public File get(String key) {
        String name = namer.generate(key);
        File file = new File(cacheDir, name);
        if (!file.exists() && baseDir != null) {
            File base = new File(baseDir, name);
            if (base.exists()) {
                return base;
            }
        }
        return file;
    }
}
