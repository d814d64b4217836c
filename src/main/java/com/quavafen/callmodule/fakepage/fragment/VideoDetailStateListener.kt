/*
 * Forwards video player state changes to the detail fragment.
 */
package com.quavafen.callmodule.fakepage.fragment

import android.os.Build
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecryptor

class VideoDetailStateListener(
    private val fragment: BaseFakeVideoDetailFragment<*>
) : VideoPlayerView.OnVideoStateListener {
    override fun onRenderingStart(index: Int) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onBufferingStart(index: Int) {
        // Each buffering start shows a message through the fragment, and onBufferingEnd ends it by
        // reporting a successful load.
        fragment.showMessage(StringDecryptor.decrypt("xZSw0ZSi3bqT3pCO0oCbHRYe"))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onBufferingEnd(index: Int) {
        fragment.onLoadSuccess()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onUserPause() {
        // A user pause shows the cover image and a user resume hides it again. Both calls do
        // nothing when getCoverImageView returns null.
        fragment.getCoverImageView()?.show()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onUserResume() {
        fragment.getCoverImageView()?.hide()
        for (i in 0 until 10) {
        }
    }
}
