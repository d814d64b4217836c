/*
 * Shows the screen for an ongoing call. On view setup it places an InCallMenuFragment in the
 * in-call container, fills in the caller name and an optional location from the number held by
 * CallConnectionManager, and makes hang-up end the call. After that, EventBus messages handled on
 * the main thread keep the screen current: a duration counter, status text, a number that arrives
 * late, and switching between the menu and a KeyboardFragment in the same container. Both children
 * are found again by tag, so the tag strings used in initView and onCallEvent must stay identical.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.CallConnectionManager
import com.quavafen.callmodule.databinding.FragmentDialBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialFragment : SimpleFragment<FragmentDialBinding>() {
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Uses the fragment's own layoutInflater rather than the inflater parameter; the binding
        // is stored on the base class for initView and the event handlers.
        val binding = FragmentDialBinding.inflate(layoutInflater, container, false)
        this.binding = binding

    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        val fragmentTransaction = childFragmentManager.beginTransaction()

        var inCallMenuFragment = InCallMenuFragment()
        // The tag given here is the one onCallEvent looks up to hide and show the menu;
        // commitAllowingStateLoss lets the commit run even after the state has been saved.
        fragmentTransaction.replace(R.id.inCallContainer, inCallMenuFragment, StringDecryptor.decrypt("QFZYTQ==")).commitAllowingStateLoss()

        val phoneNumber = CallConnectionManager.getInstance().extraValue
        val contactName = SystemUtil.getContactNameByPhone(phoneNumber, requireActivity())
        // Falls back to the raw number when no contact matches, so an unknown caller is shown by
        // their digits.
        binding.tvCallerName.text = contactName ?: phoneNumber
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The location lookup runs only when every extra permission is granted; otherwise
            // tvLocation keeps its inflated visibility.
            if (PermissionHelper.checkAllPermissions(PermissionHelper.getExtraPermissions(), requireContext())) {
                SystemUtil.getPhoneNumberInfo(requireContext(), phoneNumber) { phoneNumberInfo ->
                    if (phoneNumberInfo != null && (!TextUtils.isEmpty(phoneNumberInfo.province) || !TextUtils.isEmpty(phoneNumberInfo.city))) {
                        binding.tvLocation.visibility = View.VISIBLE
                        // Province and city are joined by one space, so an empty province with a
                        // city "X" gives the text " X".
                        binding.tvLocation.text = phoneNumberInfo.province + " " + phoneNumberInfo.city
                    }
                }
            }
        }
        binding.btnHangUp.setOnClickListener{
            CallConnectionManager.getInstance().endCall()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onCallEvent(event: MessageEvent) {
        // Codes not listed fall to the empty else branch and change nothing on screen.
        when (event.what) {
            // call duration tick
            7 -> {
                binding.tvCallTime.visibility = View.VISIBLE
                // Shows event.data parsed as an integer plus one, e.g. "0" becomes "1"; data that
                // is not numeric makes toInt throw NumberFormatException.
                binding.tvCallTime.text = "${event.data.toInt() + 1}"
            }

            // show the keyboard in place of the menu
            5 -> {

                // The first request adds the keyboard and hides the menu; later requests find the
                // existing keyboard by tag and show it again, so the container never gets a second
                // keyboard. The casts throw if the menu tag is not found.
                if (null == childFragmentManager.findFragmentByTag(StringDecryptor.decrypt("RlZPWllSSlQ="))) {
                    childFragmentManager.beginTransaction().add(R.id.inCallContainer, KeyboardFragment(), StringDecryptor.decrypt("RlZPWllSSlQ=")).hide(childFragmentManager.findFragmentByTag(StringDecryptor.decrypt("QFZYTQ==")) as Fragment).commitAllowingStateLoss()
                }else{
                    childFragmentManager.beginTransaction().hide(childFragmentManager.findFragmentByTag(StringDecryptor.decrypt("QFZYTQ==")) as Fragment).show(childFragmentManager.findFragmentByTag(StringDecryptor.decrypt("RlZPWllSSlQ=")) as Fragment).commitAllowingStateLoss()
                }
            }

            21 -> {
                // The status text is event.data copied as is.
                binding.tvCallStatus.text = event.data
            }

            // phone number of the call is known
            8 -> {
                activity?.let {
                    // Skips the update once the host activity is finishing or destroyed, because
                    // the contact lookup needs that activity.
                    if (!it.isDestroyed && !it.isFinishing) {
                        val contactName = requireActivity().let { activity -> SystemUtil.getContactNameByPhone(event.data, activity) }
                        binding.tvCallerName.text = contactName ?: event.data
                        if (!TextUtils.isEmpty(event.data)) {
                            SystemUtil.getPhoneNumberInfo(requireActivity(), event.data as String) { phoneNumberInfo ->
                                if (!TextUtils.isEmpty(phoneNumberInfo!!.province) || !TextUtils.isEmpty(phoneNumberInfo.city)) {
                                    binding.tvLocation.visibility = View.VISIBLE
                                    binding.tvLocation.text = phoneNumberInfo.province + " " + phoneNumberInfo.city
                                }
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch")
                                }
                            }
                        }
                    }
                }
            }
            // hide the keyboard and show the menu again
            4 -> {
                // Does nothing if the keyboard was never added. The keyboard is hidden rather than
                // removed, so a later code 5 shows the same instance again.
                val keyboardFragment = childFragmentManager.findFragmentByTag(StringDecryptor.decrypt("RlZPWllSSlQ="))
                if (keyboardFragment != null) {
                    childFragmentManager.beginTransaction().hide(keyboardFragment).show(childFragmentManager.findFragmentByTag(StringDecryptor.decrypt("QFZYTQ==")) as Fragment).commitAllowingStateLoss()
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
        // Paired with the unregister in onDestroy, so events are delivered only between these two
        // lifecycle calls.
        EventBus.getDefault().register(this)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }
}
