package com.quavafen.callmodule.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.Call
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.CallConnectionManager
import com.quavafen.callmodule.ui.fragment.DialFragment
import com.quavafen.callmodule.ui.fragment.InCallFragment
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The in-call screen shown by CallService while this app is the default dialer: the incoming-call page (the call show,
 * answer, reject) while the call rings, the dial page (caller, time, hang up) once it is dialing or active. It closes
 * when the call is removed; back asks whether to hang up.
 */
class CallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        setContentView(R.layout.p4_activity_call)
        EventBus.getDefault().register(this)
        showPage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        showPage()
    }

    /** The page for the state of the active call; none left: close. */
    private fun showPage() {
        val call = CallConnectionManager.getInstance().activeCall
        if (call == null) {
            finish()
            return
        }
        @Suppress("DEPRECATION")
        val ringing = call.state == Call.STATE_RINGING
        val current = supportFragmentManager.findFragmentById(R.id.call_container)
        if (ringing && current is InCallFragment || !ringing && current is DialFragment) return
        val page: Fragment = if (ringing) InCallFragment() else DialFragment()
        supportFragmentManager.beginTransaction().replace(R.id.call_container, page).commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: MessageEvent) {
        if (event.what == 3) {
            if (CallConnectionManager.getInstance().activeCall == null) finish() else showPage()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val dialog = BottomSheetDialog(this)
        val hangUp = TextView(this).apply {
            text = "Hang up"
            textSize = 18f
            setPadding(48, 48, 48, 48)
            setTextColor(0xFFD32F2F.toInt())
        }
        hangUp.setOnClickListener(CancelCallClickListener(this, dialog))
        dialog.setContentView(hangUp)
        dialog.show()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
