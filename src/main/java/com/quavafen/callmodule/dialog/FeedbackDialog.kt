package com.quavafen.callmodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.dialog.adapter.FeedbackAdapter

/**
 * Asks what went wrong: the user ticks the problems of the list and sends them, or opens the full feedback page.
 */
class FeedbackDialog : DialogFragment() {

    private val adapter = FeedbackAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@FeedbackDialog.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(TextView(context).apply {
                text = "More feedback"
                setPadding(32, 24, 32, 24)
                setTextColor(0xFF1976D2.toInt())
                setOnClickListener(FeedbackEntryClickListener(this@FeedbackDialog))
            })
            addView(TextView(context).apply {
                text = "Send"
                setPadding(32, 24, 32, 24)
                setTextColor(0xFF222222.toInt())
                setBackgroundColor(0xFFFFC107.toInt())
                setOnClickListener { send() }
            })
        }
    }

    private fun send() {
        if (adapter.getSelectedItems().isEmpty()) {
            Toast.makeText(requireContext(), "Pick a problem first", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(requireContext(), "Thanks for your feedback", Toast.LENGTH_SHORT).show()
        dismissAllowingStateLoss()
    }
}
