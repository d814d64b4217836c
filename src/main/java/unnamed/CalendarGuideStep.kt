package unnamed

import android.app.Activity
import com.quavafen.callmodule.guide.GuideManager

/** The guide's daily step: on the first guide of a day it notes the day's guide time; the next step runs then. */
class CalendarGuideStep(private val activity: Activity, private val firstToday: Boolean) : ChainedStep() {
    override fun execute() {
        if (firstToday && !activity.isFinishing) {
            GuideManager.setLastGuideTime(System.currentTimeMillis())
        }
        proceed()
    }
}
