package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.Utils
import com.quavafen.base.ext.hide as baseHide
import com.quavafen.base.ext.show as baseShow
import java.io.Serializable

/** Hides the view (gone): the app's view extension under the name these callers import. */
fun View?.hide() = baseHide()

/** Shows the view: the app's view extension under the name these callers import. */
fun View?.show() = baseShow()

/** dp as pixels (rounded), on this device. */
fun Int.dpToPx(): Int = Math.round(toFloat().dpToPxFloat())

/** dp as pixels, on this device. */
fun Float.dpToPxFloat(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Utils.getApp().resources.displayMetrics)

/** Starts an activity with the given extras (key to value; an array of such pairs counts as its pairs). */
fun launchActivity(context: Context, target: Class<*>, vararg extras: Any?) {
    val intent = Intent(context, target)
    putExtras(intent, extras)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Starts an activity from this one with the given extras. */
fun Activity.launchActivity(target: Class<*>, vararg extras: Pair<String, Any?>) =
    launchActivity(this, target, *extras)

private fun putExtras(intent: Intent, extras: Array<out Any?>) {
    for (extra in extras) {
        when (extra) {
            is Array<*> -> putExtras(intent, extra)
            is Pair<*, *> -> putExtra(intent, extra.first.toString(), extra.second)
        }
    }
}

private fun putExtra(intent: Intent, key: String, value: Any?) {
    when (value) {
        null -> intent.putExtra(key, null as String?)
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is CharSequence -> intent.putExtra(key, value)
        is Bundle -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        else -> intent.putExtra(key, value.toString())
    }
}
