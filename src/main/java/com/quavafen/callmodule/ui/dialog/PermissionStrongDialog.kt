/*
 * Shows a non-cancellable prompt whose message and "open" behaviour are chosen by an integer type
 * code fixed at construction. An optional host Activity or Fragment, given by the constructor,
 * receives any permission request the prompt starts. The option button notifies an
 * OptionCLickListener, dismisses and posts EventBus MessageEvent 36. The open button does one of
 * two things. For types 6, 10 and 11 it routes a permission request through a system intent on
 * EMUI, or through AutoPermissionManager elsewhere. For every other type it launches
 * FixToolActivity. init reads binding, which initBinding assigns, so initBinding must run before
 * init.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.databinding.DialogPermissionStrongBinding
import com.quavafen.callmodule.ui.activity.FixToolActivity
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.util.AutoPermissionManager
import com.xm.ark.base.common.MessageEvent

import org.greenrobot.eventbus.EventBus

import unnamed.WallpaperPrefs
import unnamed.launchActivity

/**
 * Dialog built on CallShowBaseDialog with a generated view binding; each instance keeps its own
 * type and host, while the type codes it compares against live in the shared companion.
 */
class PermissionStrongDialog : CallShowBaseDialog<DialogPermissionStrongBinding> {
    /**
     * Callback fired by the option button before the dialog dismisses; it stays null unless the
     * caller sets it, in which case the button only dismisses and posts the event.
     */
    var optionListener: OptionCLickListener? = null
        get() {
            if (("noah").equals(Build.BRAND)
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken");
            }
            return field
        }
        set(optionListener) {
            field = optionListener
            for (index in 0..9) {
            }
        }
    /**
     * One of the companion type codes; it selects both the message text in init and which branch
     * the open button takes.
     */
    private var type: Int
    /**
     * Host used for the EMUI settings intent and for AutoPermissionManager requests. Each
     * constructor sets at most one of activity and fragment.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null

    /**
     * With no arguments the type is CALLSHOW (3), which uses the default text and the
     * FixToolActivity path on open.
     */
    constructor() : this(CALLSHOW)
    /**
     * Leaves both hosts null, so a permission type built this way makes the dialog itself the
     * requesting fragment on non-EMUI devices, and on EMUI it just dismisses.
     */
    constructor(type: Int) {
        this.type = type
    }

    constructor(type: Int, pageFragment: Fragment) : this(type) {
        fragment = pageFragment
    }

    constructor(type: Int, pageActivity: Activity) : this(type) {
        activity = pageActivity
    }


    /**
     * Equivalent to assigning optionListener directly; a later call replaces the earlier listener
     * rather than adding a second one.
     */
    fun addOptionListener(optionListener: OptionCLickListener) {
        this.optionListener = optionListener
        if (("noah").equals(Build.BRAND)
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println("code to eat roast chicken");
        }
    }

    /**
     * Returns the type passed at construction; nothing in the class changes it afterwards.
     */
    fun getType(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java");
        }
        return type
    }

    /**
     * Fills the message and wires both buttons; must run after initBinding has assigned binding.
     */
    override fun init(view: View) {
        // Cancelling is turned off, so the dialog is meant to close only through the dismiss calls
        // in the two click handlers.
        isCancelable = false
        // The companion codes are mutable vars, so matching uses their current values; if two
        // codes were set equal, the first matching branch would win. Types without their own
        // branch, such as 0 to 3, 7 to 9 and 11, get the default text.
        when (type) {
            WALLPAPER -> {
                binding.text.text = StringDecryptor.decrypt("")
            }

            RING -> {
                binding.text.text = StringDecryptor.decrypt("")
            }

            RING_PERMISSION -> {
                binding.text.text = StringDecryptor.decrypt("")
            }

            VIDEO_RING_PERMISSION -> {
                binding.text.text = StringDecryptor.decrypt("")
            }

            else -> {
                binding.text.text = StringDecryptor.decrypt("")
            }
        }
        // Order here is listener first, then dismiss, then the event, so the listener sees the
        // dialog still showing.
        binding.option.setOnClickListener {
            if (optionListener != null)
                optionListener?.close()
            dismiss()
            // The event is posted even when no listener is set, so EventBus subscribers learn of
            // the choice either way.
            EventBus.getDefault().post(MessageEvent(36, StringDecryptor.decrypt("")))
        }
        binding.open.setOnClickListener {
            // Request code is chosen by type. RING_PERMISSION (6) gives 1001, while
            // VIDEO_RING_PERMISSION (10) and MODIFY_SYSTEM_PERMISSION (11) keep 1003. This code
            // comes back with the result to whoever started the request.
            if (type == RING_PERMISSION || type == VIDEO_RING_PERMISSION || type == MODIFY_SYSTEM_PERMISSION) {
                var req: Int = 1003
                if (type == RING_PERMISSION) {
                    req = 1001
                }
                val isEmui = WallpaperPrefs.isRom("EMUI")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                // On EMUI at API 23 or above, a settings intent is built whose data URI ends with
                // this app's package name. It is started for result on a host activity instead of
                // going through AutoPermissionManager.
                if (isEmui && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent =
                            Intent(StringDecryptor.decrypt(""))
                    intent.setData(Uri.parse(StringDecryptor.decrypt("") + Utils.getApp().getPackageName()))
                    // NEW_TASK is added so the intent can start even if the context it runs from
                    // is not an activity task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The activity host is tried first. With a fragment host, the fragment's
                    // activity starts the intent, so the result arrives in that activity and not
                    // in the fragment.
                    if (activity != null) {
                        activity!!.startActivityForResult(intent, req)
                    } else if (fragment != null) {
                        fragment!!.requireActivity()
                                .startActivityForResult(intent, req)
                    } else {
                        // With no host there is nothing to start the intent from, so the dialog
                        // just closes and no request is made.
                        dismiss()
                        return@setOnClickListener
                    }
                    // After opening settings, a PermissionFloatDialog is started over it. Any
                    // exception it throws is dropped, and the dismiss after this if-chain still
                    // runs.
                    try {
                        PermissionFloatDialog.startActivity(view.context)
                        dismiss()
                    } catch (e: Exception) {
                    }
                } else if (fragment != null) {
                    // Outside that EMUI case the fragment host is preferred here, the reverse of
                    // the order above, and each call passes req together with the fixed value 31.
                    AutoPermissionManager.getInstance().requestFragmentPermission(fragment!!, req, 31)
                } else if (activity != null) {
                    AutoPermissionManager.getInstance()
                            .requestActivityPermissionWithCode(activity!!, req, 31)
                } else {
                    // With no host the dialog fragment itself makes the request, so the result
                    // would be delivered to this dialog.
                    AutoPermissionManager.getInstance()
                            .requestFragmentPermission(this@PermissionStrongDialog, req, 31)
                }
                // Every permission type ends here, closing the dialog whether or not the request
                // was started.
                dismiss()
                return@setOnClickListener
            }
            // Other types need a live attached activity. If it is detached, finishing or
            // destroyed, the click does nothing and the dialog stays open.
            if (getActivity() != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                // Opens FixToolActivity with a single boolean extra set to false, then closes the
                // dialog.
                launchActivity(requireActivity(), FixToolActivity::class.java, arrayOf(StringDecryptor.decrypt("") to false))
                dismiss()
            }

        }

    }

    /**
     * Inflates through the dialog's own layoutInflater instead of the inflater argument, with
     * attachToRoot false so the view is returned unattached to container.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DialogPermissionStrongBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Type codes 0 to 11 shared by all instances. Only 6, 10 and 11 take the permission branch of
     * the open button, and only 4, 5, 6 and 10 have their own message text.
     */
    companion object {
        var NEW_USER = 0
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                return field
            }
            set(NEW_USER) {
                field = NEW_USER
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
            }
        var USER_RETURN = 1
            get() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                return field
            }
            set(USER_RETURN) {
                field = USER_RETURN
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
            }
        var SING = 2
            get() {
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                return field
            }
            set(SING) {
                field = SING
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                for (index in 0..9) {
                }
            }
        var CALLSHOW = 3
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                return field
            }
            set(CALLSHOW) {
                field = CALLSHOW
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
            }
        var WALLPAPER = 4
            get() {
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
                return field
            }
            set(WALLPAPER) {
                field = WALLPAPER
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
            }
        var RING = 5
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
                return field
            }
            set(RING) {
                field = RING
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
            }
        var RING_PERMISSION = 6
            get() {
                for (i in 0..9) {
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                return field
            }
            set(RING_PERMISSION) {
                field = RING_PERMISSION
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
            }
        var ALL_PERMISSION = 7
            get() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
                return field
            }
            set(ALL_PERMISSION) {
                field = ALL_PERMISSION
                for (index in 0..9) {
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
            }
        var OPEN_NOTIFICATION = 8
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
                return field
            }
            set(OPEN_NOTIFICATION) {
                field = OPEN_NOTIFICATION
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
                for (index in 0..9) {
                }
            }
        var WATCH_ADVIDEO = 9
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
                return field
            }
            set(WATCH_ADVIDEO) {
                field = WATCH_ADVIDEO
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
            }
        var VIDEO_RING_PERMISSION = 10
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                return field
            }
            set(VIDEO_RING_PERMISSION) {
                field = VIDEO_RING_PERMISSION
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                if (("noah").equals(Build.BRAND)
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println("code to eat roast chicken");
                }
            }
        /**
         * Shares request code 1003 with VIDEO_RING_PERMISSION and shows the default message, so it
         * differs from type 10 only in text.
         */
        var MODIFY_SYSTEM_PERMISSION = 11
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch");
                }
                return field
            }
            set(MODIFY_SYSTEM_PERMISSION) {
                field = MODIFY_SYSTEM_PERMISSION
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
            }
    }

    /**
     * Implemented by callers that need to react when the user picks the option button rather than
     * open.
     */
    interface OptionCLickListener {
        fun close()
    }

}
