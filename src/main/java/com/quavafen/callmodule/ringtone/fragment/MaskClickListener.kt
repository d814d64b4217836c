package com.quavafen.callmodule.ringtone.fragment

import android.view.View
import com.obraren.tool.core.bus.LiveDataBus
import com.quavafen.callshow.StringDecryptor

/** A tap on the guide's mask ends the guide animation (the same event, with 2, that hides it after setting). */
object MaskClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LiveDataBus.postInt(StringDecryptor.decrypt(""), 2)
    }
}
