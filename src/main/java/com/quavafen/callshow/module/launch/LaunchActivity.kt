package com.quavafen.callshow.module.launch

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dimenandroid.server.ctscontro.R
import unnamed.LaunchPresenter

/**
 * The launcher: privacy agreement and the start-up requests (LaunchPresenter), the permissions
 * (LaunchViewModel), a progress count-down (LaunchCountDownTimer), then the home page with the
 * splash ad (LaunchAdActivity) shown over it.
 */
class LaunchActivity : AppCompatActivity() {

    /** What the presenter calls once the privacy agreement is accepted on a first launch. */
    interface Callback {
        fun proceed()
    }

    var currentProgress: Int = 0
    var progress: ProgressBar? = null

    private val launchViewModel: LaunchViewModel by viewModels()
    private val presenter = Presenter()
    private var countDownTimer: LaunchCountDownTimer? = null
    private var leaving = false

    inner class Presenter : LaunchPresenter(), Callback {
        override fun proceed() {
            LaunchViewModel.handleLaunchAction(launchViewModel, this@LaunchActivity, 0, null)
        }

        override fun applyNatureMode(natureMode: Boolean) {
            launchViewModel.markAgreed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        progress = findViewById(R.id.launch_progress)
        progress?.max = MAX_PROGRESS
        launchViewModel.agreedState.observe(this) { agreed ->
            if (agreed == true && countDownTimer == null) {
                launchViewModel.requestNotificationIfReady()
                countDownTimer = LaunchCountDownTimer(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL, this, MAX_PROGRESS)
                countDownTimer?.start()
            }
        }
        presenter.handlePrivacyAgreement(this)
    }

    /** Opens the home page and the splash ad over it, then leaves the launcher. */
    fun toSplashPage() {
        if (leaving || isDestroyed) return
        leaving = true
        ARouter.getInstance().build("/app/MainActivity").navigation(this)
        ARouter.getInstance().build("/launch/LaunchAdActivity").navigation(this)
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private companion object {
        const val MAX_PROGRESS = 100
        const val COUNT_DOWN_MILLIS = 3000L
        const val COUNT_DOWN_INTERVAL = 30L
    }
}
