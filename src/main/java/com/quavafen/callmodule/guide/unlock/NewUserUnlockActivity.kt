/*
 * Shows a full-screen guide screen that runs a countdown held by its view model and keeps the user
 * on it. One setup step records a show event, clears the fixed guide flag and stretches the window
 * to full size. The other attaches observers to the view model's LiveData and starts the
 * countdown: each tick rewrites the countdown label, and the finish hides that label and shows a
 * result message. Both tappable views log a click and cancel the countdown.
 */
package com.quavafen.callmodule.guide.unlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.base.ext.hide
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityNewUserUnlockBinding
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AnalyticsEvents

@Route(path = "/guide/NewUserUnlockActivity")
class NewUserUnlockActivity : AbstractActivity<ActivityNewUserUnlockBinding>(),
    View.OnClickListener {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel: NewUserUnlockViewModel by viewModels()

    override fun getBinding(inflater: LayoutInflater): ActivityNewUserUnlockBinding {
        return ActivityNewUserUnlockBinding.inflate(inflater)
    }

    override fun initData() {
        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is started and are removed when it is destroyed.
        viewModel.unlocked.observe(this, UnlockStateObserver)
        viewModel.countDownFinished.observe(this, UnlockSuccessObserver(this))
        viewModel.startCountDown(
            onTick = {
                StringDecryptor.decrypt("xZSV0aKy3bCh3oOS0K+AEw==") + it
                val txt = StringDecryptor.decrypt("yq+93Y+M3aG53oqQ36y33IS4") + it + StringDecryptor.decrypt("XtyKsQ==")
                binding.tvCountDown.text = txt
            },
            onFinish = {
                binding.layoutCountDown.hide()
                binding.resultView.setMessage(StringDecryptor.decrypt("yLmW0IuO3IieGAMd"))
                StringDecryptor.decrypt("xZSV0aKy3bCh3oOS0K+A1IOj1auy")
            }
        )
    }

    override fun initView() {
        AnalyticsEvents.trackShow(StringDecryptor.decrypt("xZSV0aKy0KKq05yx"))
        GuideManager.setFixedGuideFlag(false)

        // Clearing the decor padding and setting both dimensions to MATCH_PARENT lets the content
        // fill the whole window.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT

        binding.tvCountDown.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onBackPressed() {
        //not allow back press
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_count_down -> {
                AnalyticsEvents.trackClick(
                    StringDecryptor.decrypt("xZSV0aKy0KKq05yx"),
                    StringDecryptor.decrypt("yq+93Y+M3aG53oqQ36y3")
                )
                // Both views cancel the countdown the same way and differ only in the click label
                // sent to analytics.
                viewModel.cancelCountDown()
            }

            R.id.tv_cancel -> {
                AnalyticsEvents.trackClick(
                    StringDecryptor.decrypt("xZSV0aKy0KKq05yx"),
                    StringDecryptor.decrypt("yLyg3oC7")
                )
                viewModel.cancelCountDown()
            }
        }
    }
}
