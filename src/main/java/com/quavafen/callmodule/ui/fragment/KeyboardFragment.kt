package com.quavafen.callmodule.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quavafen.callmodule.call.CallConnectionManager

/**
 * The in-call keypad: each key sends its DTMF tone to the active call.
 */
class KeyboardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = GridLayout(requireContext()).apply { columnCount = 3 }
        "123456789*0#".forEach { key ->
            grid.addView(TextView(requireContext()).apply {
                text = key.toString()
                textSize = 28f
                gravity = Gravity.CENTER
                setTextColor(0xFFFFFFFF.toInt())
                setPadding(48, 24, 48, 24)
                setOnClickListener {
                    CallConnectionManager.getInstance().activeCall?.let { call ->
                        call.playDtmfTone(key)
                        call.stopDtmfTone()
                    }
                }
            })
        }
        return grid
    }
}
