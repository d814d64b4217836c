/*
 * Click listener for a ringtone row's play button. It checks the item's current playback state to
 * choose between a stop request and a play request, then passes that choice, the row position and
 * the item to the adapter's callback.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.data.model.ThemeData

class PlayToggleClickListener(
    @JvmField val ringtone: ThemeData,
    @JvmField val callback: ((Int, RingtoneItemAdapter.RingtoneItemClickType, ThemeData) -> Unit)?,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the callback is null, neither branch does anything, but the click is still reported
        // to analytics.
        with(callback) {
            if (ringtone.isPlayingRingtone()) {
                this?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.RINGTONE_STOP, ringtone)
            } else {
                this?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.RINGTONE_PLAYING, ringtone)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
