package com.quavafen.callmodule.ringtone.fragment

import android.content.Intent
import android.view.View
import com.quavafen.callmodule.ringtone.activity.DailySpecialSongActivity

/** The ringtone page's action button: opens the daily special songs. */
object ActionClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, DailySpecialSongActivity::class.java))
    }
}
