/*
 * Runs when the unlock guide completes: it posts a string event with an empty payload on
 * LiveDataBus, with the key chosen from GuideManager's state, then finishes the given activity.
 */
package com.quavafen.callmodule.guide.unlock

import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.core.bus.LiveDataBus

class UnlockFinishAction(val activity: NewUserUnlockActivity): () -> Unit {
    override fun invoke() {
        val configHelper = GuideManager
        // The server-guide case and the config-not-ready case post the same key; only a ready
        // config without the server guide posts the other key.
        if (configHelper.isServerGuideEnabled()) {
            LiveDataBus.postString(StringDecryptor.decrypt("aGVzdmJsfnl9f357aXZzZGdlYHN/bGV9dXx2dGxleXZm"), "")
        } else if (configHelper.isConfigReady()) {
            LiveDataBus.postString(StringDecryptor.decrypt("aGVzdmJsfnl9f357aXZzZGdlYHN/bHBxZGBsb2BiaGM="), "")
        } else {
            LiveDataBus.postString(StringDecryptor.decrypt("aGVzdmJsfnl9f357aXZzZGdlYHN/bGV9dXx2dGxleXZm"), "")
        }
        // Finishing comes after the post, so the event is sent before the activity closes.
        activity.finish()
    }
}
