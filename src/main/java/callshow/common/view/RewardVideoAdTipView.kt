package callshow.common.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quavafen.callmodule.R

/**
 * A tip bar laid over the top of [activity]'s screen (the reward video ad's page) that tells the
 * user what watching the video gives.
 */
class RewardVideoAdTipView(private val activity: Activity?) {

    private var tipView: View? = null

    private val autoDismissTask = Runnable { dismiss() }

    /**
     * Shows [tip] over the activity, replacing a tip already shown; with [autoDismiss] the tip
     * goes away by itself after [AUTO_DISMISS_MILLIS].
     */
    fun showTip(tip: String?, autoDismiss: Boolean) {
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        val content = host.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = tipView ?: LayoutInflater.from(host)
            .inflate(R.layout.common_view_reward_video_tip, content, false).also {
                content.addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
                ))
                tipView = it
            }
        view.findViewById<TextView>(R.id.common_reward_tip_text).text = tip
        view.visibility = View.VISIBLE
        view.removeCallbacks(autoDismissTask)
        if (autoDismiss) {
            view.postDelayed(autoDismissTask, AUTO_DISMISS_MILLIS)
        }
    }

    /** Removes the tip from the screen. */
    fun dismiss() {
        val view = tipView ?: return
        tipView = null
        view.removeCallbacks(autoDismissTask)
        (view.parent as? ViewGroup)?.removeView(view)
    }

    companion object {
        const val AUTO_DISMISS_MILLIS = 5000L
    }
}
