package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The running application. */
object AppProvider {
    @JvmStatic
    val application: Application
        get() = Utils.getApp()
}
