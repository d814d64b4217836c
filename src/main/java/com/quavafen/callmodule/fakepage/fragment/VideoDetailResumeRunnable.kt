package com.quavafen.callmodule.fakepage.fragment

import callshow.common.function.permission.notification.hide

class VideoDetailResumeRunnable(
    @JvmField val fragment: BaseFakeVideoDetailFragment
) : Runnable {
    override fun run() {
        fragment.onLoadSuccess()
        fragment.getCoverImageView()?.hide()
    }
}
