package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A small see-through page shown over the system settings page that was opened for a permission: it tells the user
 * to switch the permission on, and goes away on a tap.
 */
class PermissionFloatDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TEXT) ?: "Switch on the permission for this app"
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xCC000000.toInt())
            setOnClickListener { finish() }
        })
    }

    companion object {
        private const val EXTRA_TEXT = "text"

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, PermissionFloatDialog::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
