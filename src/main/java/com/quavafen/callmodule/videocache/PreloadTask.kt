/*
 * Warms the proxy cache for one URL by reading the start of the video through the local proxy
 * until the requested percent has arrived. execute submits the task once. run checks what is
 * already stored and calls download only when less than percent is there, and download reports
 * through Callback, always ending with onFinish. Both flags are reset when run ends, so the task
 * can be submitted again.
 */
package com.quavafen.callmodule.videocache

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.HttpProxyCache
import com.danikula.videocache.ProxyCacheException
import com.quavafen.callshow.StringDecryptor
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService

class PreloadTask : Runnable {
    var url = ""
    var percent = 0
    private var running = false
    private var cancelled = false
    lateinit var proxyServer: HttpProxyCacheServer
    lateinit var callback: Callback

    override fun run() {
        if (::callback.isInitialized) {
            callback.onStart()
        }
        if (!cancelled) {
            val videoLength: Long
            val cacheProxy: HttpProxyCache

            val downloadLength:Long
            try {
                cacheProxy = proxyServer.getClients(url).newHttpProxyCache() // 已缓存数据中获取
                if (!cacheProxy.cache.isCompleted()) {
                    videoLength = cacheProxy.source.length()
                    downloadLength = cacheProxy.cache.available().toLong()
                    // With percent 30 and a 10,000,000 byte source, download starts only while
                    // fewer than 3,000,000 bytes are available; a completed cache skips the check.
                    if (downloadLength < percent / 100.0 * Math.abs(videoLength)) {
                        download(Math.abs(videoLength))
                    }
                }
            } catch (e: ProxyCacheException) {
                e.printStackTrace()
            }
        }
        running = false
        cancelled = false
    }

    private fun download(videoLength: Long) {
        val downloadLength = (this.percent / 100.0 * videoLength).toInt() // 根据百分比计算本次需要下载的长度
        var conn: HttpURLConnection? = null
        try {
            // Reading through the proxy URL rather than the source is what makes the proxy server
            // store the bytes in its cache.
            val downUrl = URL(proxyServer.getProxyUrl(url))
            conn = downUrl.openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            //设置下载位置
            conn.setRequestProperty(
                StringDecryptor.decrypt(""),
                String.format(StringDecryptor.decrypt(""), 0, downloadLength)
            )
            val input = BufferedInputStream(conn.inputStream)
            val buf = ByteArray(8192)
            var len: Int
            // Starting at -1 leaves totalLen at -1 only when the stream yields nothing, which is
            // then treated as failure with code -1. After a first 8192-byte read it is 8191.
            var totalLen = -1
            while (input.read(buf).also { len = it } != -1) {
                totalLen += len
                if (cancelled || totalLen >= downloadLength) {
                    callback.onSuccess()
                    break
                }
            }
            if (totalLen == -1) {
                val file = proxyServer.getCacheFile(url)
                if (file.exists()) {
                    file.delete()
                }
                callback.onFail(-1, url)
            }
        } catch (e: Exception) {
            callback.onFail(-2, url)
        } finally {
            conn?.disconnect()
            // Runs after every attempt, failed ones included; PreloadManager uses it to drop the
            // task from its map.
            callback.onFinish()
        }
    }

    fun execute(executor: ExecutorService) {
        if (running) {
            return
        }
        running = true

        // 由于线程池最多只有3个线程并的，因此最多只能有3路并发
        try {
            // With three threads busy the pool rejects the task, and the error is only printed.
            executor.submit(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancel.
     */
    fun cancel() {
        // Only a running task gets the flag, so cancelling an idle task does not stop its next
        // run. onCancel is sent either way when a callback is set.
        if (running) {
            this.cancelled = true
        }
        if (::callback.isInitialized) {
            callback.onCancel()
        }
    }

    interface Callback {
        /**
         * On start.
         */
        fun onStart()

        /**
         * On success.
         */
        fun onSuccess()

        /**
         * On cancel.
         */
        fun onCancel()

        /**
         * On fail.
         *
         * @param code the code
         * @param msg  the msg
         */
        fun onFail(code: Int, msg: String)

        /**
         * On finish.
         */
        fun onFinish()
    }
}
