package com.quavafen.callmodule.util

import com.danikula.videocache.HttpProxyCacheServer
import com.blankj.utilcode.util.Utils

/** The local caching proxy the theme videos play through: a video is fetched once and then played from the cache. */
object VideoCacheUtils {

    @JvmStatic
    val proxyServer: HttpProxyCacheServer by lazy { HttpProxyCacheServer(Utils.getApp()) }

    @JvmStatic
    fun getProxyUrl(url: String): String = proxyServer.getProxyUrl(url)
}
