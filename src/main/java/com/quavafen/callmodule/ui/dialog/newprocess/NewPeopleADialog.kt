/*
 * Shows a full-screen guide dialog that moves a shade view to highlight a list item, then reveals
 * a process view. setAnimationPosition stores a top offset, lays out the finger view and shade
 * from sizes derived from the screen width, then runs two 1.5-second animations on the shade
 * together. The process view is hidden in initView and only appears when that animation set ends.
 * Tapping the shade stores a config flag, runs the block given to setSettingBlock and dismisses
 * the dialog.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import callshow.common.util.ConfigUtil
import com.blankj.utilcode.util.ScreenUtils
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.databinding.DialogNewProcessABinding
import com.quavafen.callshow.StringDecryptor
import unnamed.dpToPx

class NewPeopleADialog(activity: Activity) : NewPeopleDialog<DialogNewProcessABinding>(activity) {

    override fun initBinding() {
        binding = DialogNewProcessABinding.inflate(layoutInflater)

    }

    override fun initView() {
        super.initView()
        // Stays hidden until the onAnimationEnd listener below shows it.
        binding.processView.hide()
        binding.guideShade.setOnClickListener {
            ConfigUtil.putBoolean(StringDecryptor.decrypt("yrGP3bGI0bC60Kaa066q1ZSS1Kyp25G+35Gp"))
            // Skipped if setSettingBlock was never called.
            setCallShowBlock?.invoke()
            dismiss()
        }
    }

    /**
     * Pixel offset added to every vertical position below; layoutAllView reads it, so it must be
     * set first.
     */
    private var rvTop = 0
    fun setAnimationPosition(position: Int) {
        rvTop = position
        layoutAllView()
        // The end value, 32dp plus rvTop, equals the last argument passed to locationShadeView.
        val rvTopAnim = ObjectAnimator.ofFloat(
            binding.guideShade,
            StringDecryptor.decrypt("W1ZETF9QWVw="),
            0f,
            32.dpToPx().toFloat() + rvTop
        )

        // Ends at half of item width plus 16dp, e.g. 1080px screen at density 3: item width
        // (1080-132)/2=474, so (474+48)*0.5=261.
        val itemCenterAnim = ObjectAnimator.ofFloat(
            binding.guideShade,
            StringDecryptor.decrypt("RVxEUUxcVkRSWg=="),
            0f,
            (itemSize.first + 16.dpToPx()) * .5f
        )

        AnimatorSet().apply {
            playTogether(
                rvTopAnim,
                itemCenterAnim
            )
            // Both animators run for 1500 ms in parallel.
            duration = 1500
        }.run {
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.processView.show()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
    }

    private fun layoutAllView() {
        val params =
            binding.fingerView.layoutParams?.let { it as ConstraintLayout.LayoutParams }
                ?: throw NullPointerException(
                    StringDecryptor.decrypt("Q0ZaVBZQWV5dWVkTVF0WUFlDRxZZXBZWWV0VXkZaQRNCQUZWGFFdUl9cX1xOHVtfXUVZQVdRWEdUUUpZWEcYT19XX1VHGG5cWEtCQVlZXUJhUk9XQ0cWfFJPQkZCaFdBWV1A")
                )
        // Places the finger one item height below rvTop, e.g. item height 630 gives topMargin
        // 630+rvTop.
        params.topMargin = itemSize.second + rvTop
        params.marginStart = fingerStartMargin
        binding.fingerView.layoutParams = params

        binding.guideShade.locationShadeView(
            20.dpToPx().toFloat(),
            itemSize.first + 18.dpToPx().toFloat(),
            itemSize.second + 38.dpToPx().toFloat() + rvTop,
            32.dpToPx().toFloat() + rvTop
        )
    }


    private val screenWidth by lazy {
        ScreenUtils.getAppScreenWidth()
    }

    private val fingerStartMargin by lazy {
        // Integer math, multiply before divide: 1080px gives 1080*140/360=420.
        screenWidth * 140 / 360
    }

    // Width and height of one list item, height kept at a 158:210 ratio
    private val itemSize: Pair<Int, Int> by lazy {
        ((screenWidth - 44.dpToPx()) / 2).let { it to it * 210 / 158 }
    }

    private var setCallShowBlock: (() -> Unit)? = null
    /**
     * Replaces any earlier block; invoked only from the shade click.
     */
    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    override fun show() {
        super.show()
        // Written on every show, under the same key NewPeopleBDialog uses.
        ConfigUtil.putBoolean(StringDecryptor.decrypt("yI+23ZG43qaD0KS40I231JC7"))
    }
}
