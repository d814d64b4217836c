/*
 * Steps through a list of runtime permissions one at a time inside a full-screen dialog, showing
 * an HTML hint in a text view before each request. onActivityCreated reads the permission list and
 * the optional outer listener from PermissionRequest, checks whether the first permission was
 * refused for good earlier, and starts the first request. Each PermissionX result goes through
 * onPermissionResult to an internal listener. That listener either requests the next permission
 * or, after the last one, reports to the outer listener and dismisses. The index and skippable
 * fields carry the state of the sequence between these calls.
 */
package com.quavafen.callmodule.simple.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.permissionx.guolindev.PermissionX
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecryptor
import unnamed.EventTracker
import unnamed.KvStore

class PermissionAsKDialog : DialogFragment() {

    /**
     * Hint text keyed by permission name; a permission with no entry shows an empty hint.
     */
    private val messages: MutableMap<String, String> = mutableMapOf(
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") to StringDecryptor.decrypt("")
    )

    /**
     * Two more hint entries are added only on API 26 and above.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            messages[StringDecryptor.decrypt("")] = StringDecryptor.decrypt("")
            messages[StringDecryptor.decrypt("")] = StringDecryptor.decrypt("")
        }
    }

    /**
     * Stays true until any permission in the sequence is denied, and then decides whether the end
     * of the sequence is reported as grated or denied.
     */
    private var skippable = true
    private lateinit var permissions: List<String>
    private lateinit var toastView: TextView
    private lateinit var resultCallback: PermissionRequest.PermissionListener
    private lateinit var requestCallback: PermissionRequest.PermissionListener
    /**
     * Index of the next permission to request; it is incremented as each request starts, so index
     * - 1 is the permission whose result is pending.
     */
    private var index = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the dialog with no title, using the DialogFullScreen style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    /**
     * Only allGranted is used; the granted and denied lists are ignored, and the outcome goes to
     * requestCallback.
     */
    fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            requestCallback.grated()
        } else {
            // Remember a denial for which the system will no longer show a rationale
            if (!shouldShowRequestPermissionRationale(permissions[index - 1])) {
                // onActivityCreated reads this flag back to report forceDenied without asking the
                // user again.
                KvStore.encodeBool(permissions[index - 1], true)
            }
            requestCallback.denied()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permission_request, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toastView = requireView().findViewById(R.id.tv_permission_toast)
        permissions = PermissionRequest.permissions
        // When no outer listener is set, a fallback one dismisses the dialog, and it also records
        // a tracking event on forceDenied.
        resultCallback = PermissionRequest.listener ?: object : PermissionRequest.PermissionListener {

            override fun grated() {
                dismissAllowingStateLoss()
            }

            override fun denied() {
                dismissAllowingStateLoss()
            }

            override fun forceDenied() {
                EventTracker.track(this)
                dismissAllowingStateLoss()
            }
        }

        requestCallback = object : PermissionRequest.PermissionListener {


            override fun grated() {
                // Example with three permissions: after the first result index is 1, so the second
                // is requested and index becomes 2; after the third result index is 3, equal to
                // size, so the sequence ends.
                if (permissions.size > index) {
                    toastView.text = HtmlCompat.fromHtml(messages[permissions[index]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermission(permissions[index++])
                } else {
                    // A grant on the last permission still reports denied if any earlier
                    // permission was denied.
                    if (skippable) {
                        resultCallback.grated()
                    } else {
                        resultCallback.denied()
                    }
                    dismissAllowingStateLoss()
                }
            }

            override fun denied() {
                // A denial does not stop the sequence; the remaining permissions are still
                // requested.
                skippable = false
                if (permissions.size > index) {
                    toastView.text = HtmlCompat.fromHtml(messages[permissions[index]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermission(permissions[index++])
                } else {
                    dismissAllowingStateLoss()
                    resultCallback.denied()
                }
            }

            // Only records a tracking event; it neither advances the sequence nor dismisses.
            override fun forceDenied() {
                EventTracker.track(this)
            }
        }

        // An empty list, or an index already past the end, reports success at once without any
        // request.
        if (index >= permissions.size) {
            resultCallback.grated()
            dismissAllowingStateLoss()
            return
        }

        toastView.text = HtmlCompat.fromHtml(messages[permissions[index]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Treated as refused for good when the permission is not granted, the system shows no
            // rationale, and the stored flag is set. This check applies only to the first
            // permission, because later ones are requested directly by requestCallback.
            val require = ContextCompat.checkSelfPermission(requireContext(), permissions[index]) != PackageManager.PERMISSION_GRANTED
                && !requireActivity().shouldShowRequestPermissionRationale(permissions[index])
                && KvStore.decodeBool(permissions[index], false)

            if (require) {
                dismissAllowingStateLoss()
                resultCallback.forceDenied()
                return
            } else {
                requestPermission(permissions[index++])
            }
        } else {
            // Below API 23 the check is skipped and the request is made directly.
            requestPermission(permissions[index++])
        }
    }

    /**
     * For two specific permission names, companion permissions are added to the same PermissionX
     * call, one of them only on API 26 and above, so a single allGranted covers the whole group.
     */
    private fun requestPermission(permission: String) {
        PermissionX.init(this).permissions(
            *arrayListOf(permission)
                .apply {
                    if (permission == StringDecryptor.decrypt("")) {
                        add(StringDecryptor.decrypt(""))
                    }

                    if (permission == StringDecryptor.decrypt("")) {
                        add(StringDecryptor.decrypt(""))
                        add(StringDecryptor.decrypt(""))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            add(StringDecryptor.decrypt(""))
                        }

                    }
                }
                .toTypedArray()
        ).request { allGranted, grantedList, deniedList ->
            onPermissionResult(allGranted, grantedList, deniedList)
        }
    }

    /**
     * These lifecycle overrides call super first and then pass the event to the analytics tracking
     * helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
