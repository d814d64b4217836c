/*
 * A load-more footer for SmartRefreshLayout that inflates its own layout and loops a Lottie
 * animation while loading. When the layout reports that no more data is left, it swaps the
 * animation for a no-more text. The refresh layout drives it: onStartAnimator starts playback,
 * setNoMoreData toggles the two views, and onFinish asks for no extra delay. The footer moves with
 * the content, takes no horizontal drag and refuses to open by itself.
 */
package com.quavafen.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavafen.base.ext.hide as gone
import com.quavafen.base.ext.show as visible

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecryptor

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel

/**
 * 自定义刷新footer
 */
class CallShowRefreshFooter @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), RefreshFooter {
    private val lottieAnimationView: LottieAnimationView
    private val tvNoMore: TextView
    // Starts false and is compared in setNoMoreData, so repeated calls with the same value leave
    // the views alone.
    private var mNoMoreData: Boolean = false

    init {
        // With attachToRoot set to true, the inflated children go directly into this layout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, this, true)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        lottieAnimationView.setAnimation(StringDecryptor.decrypt(""))
        // INFINITE keeps the animation looping once playAnimation starts, instead of stopping
        // after one pass.
        lottieAnimationView.repeatCount = ValueAnimator.INFINITE
        tvNoMore = findViewById(R.id.tv_no_more)
    }

    override fun getView(): View {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return this
    }

    // Translate makes the footer move along with the content while it is pulled up.
    override fun getSpinnerStyle(): SpinnerStyle {
        val style = SpinnerStyle.Translate
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return style
    }

    override fun onInitialized(refreshKernel: RefreshKernel, first: Int, second: Int) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // Called when loading starts; playback keeps looping because of the repeat count set in init.
    override fun onStartAnimator(layout: RefreshLayout, first: Int, second: Int) {
        lottieAnimationView.playAnimation()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    // The return value is the delay in milliseconds before the layout closes the footer, so 0
    // closes it at once.
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return 0
    }

    override fun onReleased(layout: RefreshLayout, first: Int, second: Int) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    // Example: with the field false, setNoMoreData(true) shows tvNoMore and hides the animation,
    // and a second true finds the values equal and skips the view changes. Returning true tells
    // the layout that this footer handles the no-more-data state.
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData) {
                tvNoMore.visible()
                lottieAnimationView.gone()
            } else {
                lottieAnimationView.visible()
                tvNoMore.gone()
            }
        }
        for (i in 0 until 10) {
        }
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    // Returning false keeps the layout from forwarding horizontal drags to onHorizontalDrag.
    override fun isSupportHorizontalDrag(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    // Always reports that auto-open did not happen, which leaves opening to the refresh layout.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
