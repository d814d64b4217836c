// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves:
// the origin of one url; its length is asked of the server once and remembered.
package com.danikula.videocache;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpUrlSource {
    private static final Map<String, Long> LENGTHS = new ConcurrentHashMap<>();

    private final String url;

    HttpUrlSource(String url) {
        this.url = url;
    }

    /** The full length of the resource in bytes, or -1 when the server does not say. */
    public long length() throws ProxyCacheException {
        Long known = LENGTHS.get(url);
        if (known != null) return known;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("Range", "bytes=0-0");
            long length = HttpProxyCacheServer.totalLength(conn, 0);
            if (length >= 0) LENGTHS.put(url, length);
            return length;
        } catch (IOException e) {
            throw new ProxyCacheException("Error fetching length of " + url, e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
