/*
 * Builds the incoming-call screen. It first picks a theme: a per-contact theme looked up by the
 * number from CallConnectionManager, or else the globally set theme. It then chooses video or
 * image content depending on which download finished. When a content path was found and
 * SettingsStore has notifications enabled, the custom CallView shows it and forwards accept and
 * reject to CallConnectionManager; otherwise the plain layout shows the caller name and location.
 * While the fragment exists it listens on EventBus for the number-known event to refresh those
 * fields.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavafen.callmodule.call.CallConnectionManager
import com.quavafen.callmodule.call.CallView
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentInCallBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callmodule.util.SettingsStore
import com.quavafen.callmodule.util.SystemUtil
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FilePathManager

class InCallFragment : SimpleFragment<FragmentInCallBinding>() {
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = FragmentInCallBinding.inflate(layoutInflater, container, false)
        this.binding = binding

    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        val phoneNumber = CallConnectionManager.getInstance().extraValue
        // True only for a non-empty number; an empty number skips the per-contact lookup and falls
        // through to the global theme.
        val isNotifyMode = TextUtils.isEmpty(phoneNumber).not()
        val theme: ThemeData? = if (isNotifyMode) {
            ThemeDao.getSingleContactTheme(phoneNumber)
        } else {
            null
        }
        // 0 = video source, 1 = image source
        var mType = 1
        // Stays empty when there is no theme or nothing has downloaded, and an empty path later
        // selects the plain layout.
        var path = ""
        if (theme != null) {
            // Video wins when it has downloaded. A video theme whose video failed still uses the
            // image if the image downloaded. Per-contact paths are built from theme.id.
            if (theme.isVideo && theme.isVideoDownloadSuccess) {
                mType = 0
                path = FilePathManager.getPrivateFilePath(theme.id)
            } else if (theme.isImageDownloadSuccess) {
                mType = 1
                path = FilePathManager.getCacheFilePath(theme.id)
            }
        } else {
            // no theme for this contact: fall back to the globally set theme
            val currentSettingTheme = ThemeDao.getCurrentSettingTheme()
            // The global theme uses fixed FilePathManager paths that are not keyed by id. If there
            // is no global theme, mType stays 1 and path stays empty.
            if (currentSettingTheme != null) {
                if (currentSettingTheme.isVideo && currentSettingTheme.isVideoDownloadSuccess) {
                    mType = 0
                    path = FilePathManager.getDefaultPath()
                } else if (currentSettingTheme.isImageDownloadSuccess) {
                    mType = 1
                    path = FilePathManager.getImageDirPath()
                }
            }
        }
        // Both conditions are needed, e.g. a fully downloaded theme with notifications disabled
        // still gets the plain layout.
        if (!TextUtils.isEmpty(path) && SettingsStore.isNotifyEnabled()) {
            // A failure in setPhoneNumber is only printed, so the CallView still receives its type
            // and source below.
            try {
                binding.callView.setPhoneNumber(phoneNumber)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.callView.setType(mType)
            binding.callView.setVideoSource(path)
            binding.callView.visibility = View.VISIBLE
            binding.callView.setOnUserActionListener(object : CallView.UserActionListener {
                override fun actionAccept() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken")
                    }
                    // Makes the same call as btnAccept and passes the host activity, which is null
                    // if the fragment is detached.
                    CallConnectionManager.getInstance().isSupported(activity)
                }

                override fun actionReject() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc")
                    }
                    CallConnectionManager.getInstance().endCall()
                }
            })
        } else {
            // The fallback layout shows the contact name or the raw number, then the location
            // under the same permission check as DialFragment.
            val contactName = SystemUtil.getContactNameByPhone(phoneNumber, requireActivity())
            binding.tvCallerName.text = contactName ?: phoneNumber
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (PermissionHelper.checkAllPermissions(PermissionHelper.getExtraPermissions(), requireContext())) {
                    SystemUtil.getPhoneNumberInfo(requireContext(), phoneNumber) { phoneNumberInfo ->
                        if (phoneNumberInfo != null && (!TextUtils.isEmpty(phoneNumberInfo.province) || !TextUtils.isEmpty(phoneNumberInfo.city))) {
                            binding.tvLocation.visibility = View.VISIBLE
                            // Joined with one space, so a missing province or city leaves a
                            // leading or trailing space.
                            binding.tvLocation.text = phoneNumberInfo.province + " " + phoneNumberInfo.city
                        }
                    }
                }
            }
        }
        // These buttons are wired whichever branch above ran.
        binding.btnReject.setOnClickListener {
            CallConnectionManager.getInstance().endCall()
        }
        binding.btnAccept.setOnClickListener {
            CallConnectionManager.getInstance().isSupported(activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onCallEvent(event: MessageEvent) {
        // Only code 8 is handled here; every other code is ignored.
        when (event.what) {
            // phone number of the call is known
            8 -> {
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the event arrives.
                val contactName = SystemUtil.getContactNameByPhone(event.data, requireContext())
                binding.tvCallerName.text = contactName ?: event.data
                if (!TextUtils.isEmpty(event.data)) {
                    SystemUtil.getPhoneNumberInfo(requireContext(), event.data as String) { phoneNumberInfo ->
                        if (phoneNumberInfo != null && (!TextUtils.isEmpty(phoneNumberInfo.province) || !TextUtils.isEmpty(phoneNumberInfo.city))) {
                            binding.tvLocation.visibility = View.VISIBLE
                            binding.tvLocation.text = phoneNumberInfo.province + " " + phoneNumberInfo.city
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken")
                        }
                    }
                }
            }

            else -> {}

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        // Registered in onCreate and unregistered in onDestroy, so onCallEvent fires only during
        // that span.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        EventBus.getDefault().unregister(this)
    }
}
