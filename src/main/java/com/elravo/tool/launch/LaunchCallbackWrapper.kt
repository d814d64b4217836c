/*
 * Wraps an optional Action: invoking it logs a tracking event, resets the three launch fields in
 * AdPolicy, and then runs the delegate if there is one.
 */
package com.elravo.tool.launch

import android.os.Build
import com.app.io.utils.EventReporter
import com.quavafen.callshow.StringDecryptor
import unnamed.Action
import unnamed.AdPolicy

class LaunchCallbackWrapper constructor(private val delegate: Action?) : Action {
    override fun invoke() {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        )
        // These are reset before the delegate runs, so the delegate already sees the cleared
        // state.
        AdPolicy.setLaunchFlag(false)
        AdPolicy.setLaunchValue("")
        AdPolicy.setLaunchConfirmed(false)
        delegate?.invoke()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
    		System.out.println("i am a java") 
    	}
    }
}
