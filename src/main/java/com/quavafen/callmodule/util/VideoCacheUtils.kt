package com.quavafen.callmodule.util

import com.danikula.videocache.HttpProxyCacheServer
import com.obraren.tool.bucket.ToolInitializer

/** The local caching proxy the theme videos play through: a video is fetched once and then played from the cache. */
object VideoCacheUtils {

    @JvmStatic
    val proxyServer: HttpProxyCacheServer by lazy { HttpProxyCacheServer(ToolInitializer.getApplication()) }

    @JvmStatic
    fun getProxyUrl(url: String): String = proxyServer.getProxyUrl(url)
}
