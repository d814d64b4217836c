/*
 * A pull-to-refresh header that loops a Lottie animation, shows a state label for each refresh
 * phase and shows a last-updated time kept in SharedPreferences. The init block builds the
 * preferences key from a base string plus the context's class name. It then loads the saved time,
 * or the current time if none is saved, and shows it through setLastUpdateTime. SmartRefreshLayout
 * calls onStateChanged as the pull moves between phases, onStartAnimator when refreshing begins
 * and onFinish when it ends; onFinish saves the finish time under the same key.
 */
package com.quavafen.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecryptor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel

/**
 * 自定义刷新header
 */
class CallShowRefreshHeader @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), RefreshHeader {

    private val mLastUpdateFormat: SimpleDateFormat

    private var mLastTime: Date? = null
    // Completed in init by appending context.javaClass.name, so headers in different context
    // classes keep separate times, while headers sharing one context class share a value.
    protected var KEY_LAST_UPDATE_TIME: String = StringDecryptor.decrypt("")
        get() {
            val s = field
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return s
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    // Assigned from getSharedPreferences in init, and the calls below still guard it with null
    // checks.
    private val mShared: SharedPreferences?
    private val lottieAnimationView: LottieAnimationView
    private val mDateTv: TextView
    private val mStateTv: TextView

    init {
        // Inflated before the findViewById calls, which search this layout's children.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        mDateTv = findViewById(R.id.date)
        mStateTv = findViewById(R.id.state)
        lottieAnimationView.setAnimation(StringDecryptor.decrypt(""))
        lottieAnimationView.repeatCount = ValueAnimator.INFINITE
        // Must stay before the setLastUpdateTime call below, which formats with it and would
        // otherwise find it still null.
        mLastUpdateFormat = SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault())
        // Property initializers and init blocks run in declaration order, so the base key already
        // holds its initial value when the class name is appended.
        KEY_LAST_UPDATE_TIME += context.javaClass.name
        val shared = context.getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE)
        mShared = shared
        // With no saved entry, the current time is used, and setLastUpdateTime then writes it
        // back, so the key exists after the first construction outside edit mode.
        setLastUpdateTime(Date(shared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
    }

    override fun getView(): View {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return this
    }

    // Translate moves the header along with the content as it is pulled down.
    override fun getSpinnerStyle(): SpinnerStyle {
        val style = SpinnerStyle.Translate
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return style
    }

    override fun onInitialized(refreshKernel: RefreshKernel, first: Int, second: Int) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onStartAnimator(layout: RefreshLayout, first: Int, second: Int) {
        lottieAnimationView.playAnimation()
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // Sets the success or failure label, stores the finish time and returns 500, so the layout
    // waits that many milliseconds before closing the header. The date label keeps its old text
    // until setLastUpdateTime runs again.
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            mStateTv.text = StringDecryptor.decrypt("")
        } else {
            mStateTv.text = StringDecryptor.decrypt("")
        }
        mShared?.edit()?.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())?.apply()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return 500
    }

    override fun onReleased(layout: RefreshLayout, first: Int, second: Int) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // None and PullDownToRefresh share one label, while Refreshing and ReleaseToRefresh each get
    // their own; any other state leaves the label as it was.
    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> mStateTv.text = StringDecryptor.decrypt("")
            RefreshState.Refreshing -> mStateTv.text = StringDecryptor.decrypt("")
            RefreshState.ReleaseToRefresh -> mStateTv.text = StringDecryptor.decrypt("")
            else -> {}
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        for (i in 0 until 10) {
        }
    }

    // Updates the date label and, outside the layout editor preview, saves the time; it returns
    // this so calls can be chained.
    fun setLastUpdateTime(time: Date): CallShowRefreshHeader {
        mLastTime = time
        mDateTv.text = mLastUpdateFormat.format(time)
        if (mShared != null && !isInEditMode) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.time).apply()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
