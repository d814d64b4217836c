package unnamed;

/** Names a cache file after a key (e.g. by its hash). */
public interface StringHasher {
    String generate(String key);
}
