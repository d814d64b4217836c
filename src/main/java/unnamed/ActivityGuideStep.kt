package unnamed

import android.app.Activity
import com.quavafen.callmodule.guide.GuideManager

/** The guide's last step: the guide is over for this page, and is saved as finished. */
class ActivityGuideStep(private val activity: Activity) : ChainedStep() {
    override fun execute() {
        if (!activity.isFinishing) {
            GuideManager.saveGuideFinished(true)
            GuideManager.setGuideFinished(true)
        }
        proceed()
    }
}
