package callshow.common.function.permission.notification

import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import java.io.File

/**
 * View and page helpers of the common module: visibility of views, a Lottie start, ARouter page
 * opening with extras, and the folder that holds the shared permission config.
 */
object ViewVisibilityHelper {

    @JvmStatic
    fun show(view: View?) = view.show()

    @JvmStatic
    fun hide(view: View?) = view.hide()

    /** Shows the animation view and plays it from the start. */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView?) {
        view ?: return
        view.show()
        view.playAnimation()
    }

    /** Opens the page routed under [path], handing [extras] on as intent extras. */
    @JvmStatic
    fun navigate(path: String, vararg extras: Pair<String, Any?>) {
        ARouter.getInstance().build(path).with(bundleOf(*extras)).navigation()
    }

    @JvmStatic
    fun open(path: String) = navigate(path)

    @JvmStatic
    fun openWithExtras(path: String, vararg extras: Pair<String, Any?>) = navigate(path, *extras)

    /**
     * The folder where a permission config may be placed for this app (the app's external files
     * folder, or its private files folder when no external storage is mounted).
     */
    @JvmStatic
    fun getConfigDir(): File {
        val app = Utils.getApp()
        val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) app.getExternalFilesDir(null) else null
        return external ?: app.filesDir
    }
}
