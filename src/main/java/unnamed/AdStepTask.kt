package unnamed

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.guide.GuideManager

/**
 * The guide's ad step: while the guide's pop-up count allows one (each uses one up), the splash ad page opens over
 * the page (closing by itself, which tells the guide to go on); the next step runs then.
 */
class AdStepTask(private val activity: Activity) : ChainedStep() {
    override fun execute() {
        if (GuideManager.getPopupLimit() > 0 && !activity.isFinishing) {
            GuideManager.setPopupLimit(GuideManager.getPopupLimit() - 1)
            ARouter.getInstance().build("/launch/LaunchAdActivity").withBoolean("autoFinish", true).navigation(activity)
        }
        proceed()
    }
}
