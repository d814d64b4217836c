package unnamed;

import com.danikula.videocache.HttpProxyCacheServer;

/** The app's one video cache proxy: a video's address becomes the local proxy's, which caches it while it plays. */
public final class VideoProxyCache {
    private static HttpProxyCacheServer server;

    private VideoProxyCache() {}

    public static synchronized String getProxyUrl(String url) {
        if (server == null) {
            server = new HttpProxyCacheServer(AppContextHolder.getContext());
        }
        return server.getProxyUrl(url);
    }
}
