/*
 * Ends the loading state, then hides the cover image, if there is one, so the video shows.
 */
package com.quavafen.callmodule.fakepage.fragment

import com.quavafen.base.ext.hide

class VideoDetailResumeRunnable(
    @JvmField val fragment: BaseFakeVideoDetailFragment<*>
) : Runnable {
    override fun run() {
        fragment.onLoadSuccess()
        fragment.getCoverImageView()?.hide()
    }
}
