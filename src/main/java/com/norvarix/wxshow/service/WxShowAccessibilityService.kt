package com.norvarix.wxshow.service

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import com.quavafen.callmodule.call.CallOverlayManager

/**
 * WeChat video-call show: while WeChat's incoming video-call (VoIP) window is in front, the app's
 * call-show overlay (the theme set for calls) is laid over it; it goes when that window goes.
 */
class WxShowAccessibilityService : AccessibilityService() {

    private var showing = false

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null || event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val packageName = event.packageName?.toString() ?: return
        val className = event.className?.toString() ?: ""
        val overlay = CallOverlayManager.getInstance(applicationContext)
        if (packageName == WECHAT_PACKAGE && className.contains(VOIP_WINDOW, ignoreCase = true)) {
            if (!showing) {
                showing = true
                overlay.showIncomingCall(null)
            }
        } else if (showing && packageName != applicationContext.packageName) {
            showing = false
            overlay.dismissCallViews()
        }
    }

    override fun onInterrupt() {
        if (showing) {
            showing = false
            CallOverlayManager.getInstance(applicationContext).dismissCallViews()
        }
    }

    private companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
        const val VOIP_WINDOW = "voip"
    }
}
