package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Names a cache file after a key: by the key's hash code (the image loader's own namer); callers extend the name. */
public class StringHasher extends HashCodeFileNameGenerator {
}
