package callshow.common.util.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Adds [args] to this fragment's arguments (made if missing) and returns the fragment. */
fun <T : Fragment> T.putArgs(vararg args: Pair<String, Any?>): T {
    val bundle = arguments
    if (bundle == null) {
        arguments = bundleOf(*args)
    } else {
        bundle.putAll(bundleOf(*args))
    }
    return this
}

/** The argument [key] of this fragment, read when first used. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.params(key: String): Lazy<T> = lazy { arguments?.get(key) as T }
