/*
 * Shows a simulated incoming call whose number, carrier and city come from shared values. Outside
 * preview it loops the default ringtone, plus vibration in debug mode, until answering swaps the
 * ringing group for the call group and starts the timer. Preview shows only a close button and
 * ignores answering. Hangup buttons use separate listener classes, and onDestroy stops sound and
 * vibration.
 */
package com.xm.baibiancallshow.activity

import android.annotation.SuppressLint
import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import callshow.common.function.player.RingtonePlayer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianActivityCallBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2
import kotlin.jvm.JvmField
import unnamed.carrier
import unnamed.city
import unnamed.debugMode
import unnamed.serviceNumber

@Route(path = "/baibian/BaibianCallActivity")
class BaiBianCallActivity: AbstractActivity<ViewBinding>() {
    @JvmField
    @Autowired
    var isPreview = false

    /**
     * Assigned only for a non-preview call in debug mode, so it stays null otherwise and the
     * cancel calls do nothing.
     */
    private var vibrator: Vibrator? = null // 振动器
    private val ringtonePlayer = RingtonePlayer() // 响铃播放器

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return BaibianActivityCallBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        (binding as BaibianActivityCallBinding).phoneNumber.text = serviceNumber
        (binding as BaibianActivityCallBinding).user.text = carrier
        (binding as BaibianActivityCallBinding).homeLocation.text = city
    }

    override fun initView() {
        AppUtils2.setStatusBarMode(this, true) // 设置白底黑字

        if (isPreview) {
            (binding as BaibianActivityCallBinding).tvClosePreview.show()
            (binding as BaibianActivityCallBinding).tvClosePreview.setOnClickListener {
                // No enter animation and a fade-out exit, so the preview dissolves as it closes.
                overridePendingTransition(0, R.anim.baibian_mj_fade_out)
                finish()
            }
        } else {
            val defaultUri = RingtoneManager.getValidRingtoneUri(this) // 获取可用的铃声URI
            ringtonePlayer.play(this@BaiBianCallActivity, defaultUri, true)
            if (debugMode) {
                vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (vibrator != null && vibrator!!.hasVibrator()) {
                    // The pattern waits 500 ms, then vibrates 500 ms; repeat index 0 restarts it
                    // until cancel is called.
                    vibrator!!.vibrate(longArrayOf(500, 500), 0) // 从下标0处开始循环振动
                }
            }
        }

        // 接听按钮点击监听
        (binding as BaibianActivityCallBinding).ivAnswer.setOnClickListener {
            // In preview nothing is ringing, so a tap on answer is ignored.
            if (!isPreview) {
                vibrator?.cancel()
                ringtonePlayer.stop()
                (binding as BaibianActivityCallBinding).groupRing.hide()
                (binding as BaibianActivityCallBinding).groupCall.show()
                (binding as BaibianActivityCallBinding).time.start()
            }
        }
        // 拒接按钮点击监听
        (binding as BaibianActivityCallBinding).ivHangup.setOnClickListener(CallConditionalCloseClickListener(this))
        // 拒接按钮点击监听
        (binding as BaibianActivityCallBinding).ivItemHangup.setOnClickListener(CallCloseClickListener(this))
    }

    /**
     * Stops ringtone and vibration so neither outlives the activity if it closes while still
     * ringing.
     */
    override fun onDestroy() {
        ringtonePlayer.stop()
        vibrator?.cancel()
        super.onDestroy()
    }


}
