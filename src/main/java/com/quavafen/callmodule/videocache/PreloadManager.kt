/*
 * Decides whether a video URL should be played through the local caching proxy, and warms that
 * cache in the background. preload skips URLs already cached to the asked percent, records a
 * PreloadTask in tasks and submits it to a pool of up to three threads. getCachedUrl cancels any
 * task for the URL and returns the proxy URL when enough is cached, otherwise the original. tasks
 * is touched both by callers and by task callbacks, so each access locks it.
 */
package com.quavafen.callmodule.videocache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheException
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PreloadManager(
    context: Context,
) {

    // 使用自定义线程池，保证最多只有3个线程
    private val executor: ExecutorService = ThreadPoolExecutor(
        0,3, 30L, TimeUnit.SECONDS,
        SynchronousQueue<Runnable>())

    /**
     * The Tasks.
     */
    private val tasks: LinkedHashMap<String, PreloadTask> = LinkedHashMap()

    /**
     * The Enabled.
     */
    private var enabled: Boolean = true

    /**
     * The Proxy server.
     */
    private val proxyServer: HttpProxyCacheServer = ProxyServerProvider.getProxyServer(context)

    /**
     * Is cached boolean.
     *
     * @param url      the url
     * @param percent the percent
     * @return the boolean
     */
    private fun isCached(url: String, percent: Int): Boolean {
        // A finished cache file counts only from 1024 bytes up; a smaller one is deleted so that a
        // later preload fetches it again.
        proxyServer.getCacheFile(url).also {
            if (it.exists()) {
                if (it.length() >= 1024) {
                    // 当前视频已经完整缓存
                    return true
                } else {
                    // 当前视频，缓存没有成功，重新下载
                    it.delete()
                    return false
                }
            }
        }
        // A partial file must reach percent of the source length: at 30 percent of 10,000,000
        // bytes it needs 3,000,000, and at percent 0 any existing temp file passes. A source
        // length that cannot be read counts as not cached.
        proxyServer.getTempCacheFile(url)
            .also {
                if (it.exists()) {
                    val videoLength: Long = try {
                        proxyServer.getClients(url).newHttpProxyCache().source.length()
                    } catch (e: ProxyCacheException) {
                        e.printStackTrace()
                        return false
                    }
                    // 判断一下缓存大小和视频大小，如果缓存大小达到了视频大小*percent%，则已经缓存完成，不需要在缓存
                    return it.length() >= percent / 100.00 * Math.abs(videoLength)
                }
            }
        return false
    }

    /**
     * Gets cached url.
     *
     * @param url the url
     * @return the cached url
     */
    fun getCachedUrl(url: String): String {
        // Any task for the URL is cancelled, which stops its read loop if it is running, and that
        // task's own percent decides whether the partial cache is enough. With no task, any cache
        // present is accepted.
        val task = synchronized(tasks) { tasks[url] }
        if (null != task){
            task.cancel()
            if (isCached(url, task.percent)) {
                return proxyServer.getProxyUrl(url)
            }
        } else if (isCached(url, 0)) {
            return proxyServer.getProxyUrl(url)
        }
        return url
    }

    /**
     * Preload.
     *
     * @param url      the url
     * @param preloadPercent the percent
     */
    fun preload(url: String, preloadPercent: Int) {
        // 如果视频url已经缓存超过预加载百分比，则直接不需要在预加载了
        if (isCached(url, preloadPercent)) return
        // 不满足上述条件，则任务一定主程序没有缓存或者只缓存了一部分
        val task = PreloadTask()
        task.url = url
        task.percent = preloadPercent
        task.proxyServer = proxyServer
        synchronized(tasks) {
            // With more than six entries the map is cleared before adding, so it holds at most
            // seven; preloading the same URL again replaces its entry.
            if (tasks.size > DOWNLOAD_TASK_LIMIT) {
                tasks.clear()
            }
            tasks[url] = task
        }

        if (enabled) {
            task.execute(executor)

            // 预加载完成回调，移除已完成的任务
            val callback: PreloadTask.Callback = object : PreloadTask.Callback {
                override fun onFinish() {
                    synchronized(tasks) {
                        // Drops whatever entry is stored under this URL once the download attempt
                        // ends, whether it succeeded or failed.
                        val nextTask = tasks[task.url]
                        if (nextTask != null) {
                            tasks.remove(nextTask.url)
                        }
                    }
                    enabled = true
                    synchronized(tasks) {
                        val iterator = tasks.entries.iterator()
                        if (iterator.hasNext()) {
                            iterator.next()
                            task.execute(executor)
                        }
                    }
                }

                override fun onCancel() {}

                override fun onFail(code: Int, msg: String) {}

                override fun onStart() {}

                override fun onSuccess() {}
            }
            task.callback = callback
        }
    }

    companion object {
        private const val DOWNLOAD_TASK_LIMIT = 6
    }
}
