// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves:
// what the server keeps for one url.
package com.danikula.videocache;

public class HttpProxyCacheServerClients {
    private final HttpProxyCacheServer server;
    private final String url;

    HttpProxyCacheServerClients(HttpProxyCacheServer server, String url) {
        this.server = server;
        this.url = url;
    }

    public HttpProxyCache newHttpProxyCache() throws ProxyCacheException {
        return new HttpProxyCache(new FileCache(server.getCacheFile(url), server.getTempCacheFile(url)), new HttpUrlSource(url));
    }
}
