// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves:
// the cache and the origin of one url, side by side.
package com.danikula.videocache;

public class HttpProxyCache {
    public final FileCache cache;
    public final HttpUrlSource source;

    HttpProxyCache(FileCache cache, HttpUrlSource source) {
        this.cache = cache;
        this.source = source;
    }
}
