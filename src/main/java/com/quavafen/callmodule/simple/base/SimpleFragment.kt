/*
 * Base fragment that inflates a ViewBinding, calls initView once the view exists, and tracks
 * whether the fragment is really shown to the user. onResume, onPause, onHiddenChanged and
 * setUserVisibleHint all lead into determineFragmentVisible and determineFragmentInvisible. These
 * flip one visible flag, run lazyLoad only on the first show, call the doFragmentVisible and
 * doFragmentHide hooks, and pass the change down to nested SimpleFragment children. A child can
 * only become visible while its SimpleFragment parent reports visible. The coroutine scope comes
 * from EventTracker and is cancelled in onDestroy, and lifecycle callbacks also report to
 * FragmentTrackHelper.
 */
package com.quavafen.callmodule.simple.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.CoroutineScope
import unnamed.EventTracker

/**
 * 基于 ViewBinding 的 Fragment 基类，处理懒加载与可见/不可见状态
 */

abstract class SimpleFragment<V : ViewBinding> : Fragment(), CoroutineScope by EventTracker.createScope() {
    /**
     * Subclasses assign this in initBinding, because onCreateView reads binding.root right after
     * that call; if it is left unset, the lateinit access throws, and isBindingInitialised lets
     * callers check first.
     */
    lateinit var binding: V
    /**
     * Guards the transitions, so repeated resume, hint or hidden events call the hooks only once
     * per change between shown and hidden.
     */
    private var mIsFragmentVisible = false
    /**
     * Stays true until the first successful show, so lazyLoad runs at most once per fragment
     * instance.
     */
    private var mIsFragmentVisibleFirst = true

    private lateinit var activityProvider: ViewModelProvider
    private lateinit var fragmentProvider: ViewModelProvider

    /**
     *  activity 群组化 ViewModel.get
     */
    protected open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        // Providers are created on first use; requireActivity throws if the fragment is not
        // attached yet.
        if (!::activityProvider.isInitialized) {
            activityProvider = ViewModelProvider(requireActivity())
        }

        return activityProvider.get(
            modelClass
        )
    }

    /**
     *  Fragment 群组化 ViewModel.get
     */
    protected open fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        if (!::fragmentProvider.isInitialized) {
            fragmentProvider = ViewModelProvider(this)
        }

        return fragmentProvider.get(
            modelClass
        )
    }

    /**
     * 当有嵌套Fragment时，在父级Fragment隐藏的时候，子fragment也需要进行判断充值可见不可见状态值
     */
    private fun determineChildFragmentInvisible() {
        childFragmentManager.fragments.forEach {
            if (it is SimpleFragment<*>) {
                it.determineFragmentInvisible()
            }
        }
    }

    /**
     * 当有嵌套Fragment时，在父级Fragment显示的时候，子fragment也需要进行判断充值可见不可见状态值
     */
    private fun determineChildFragmentVisible() {
        childFragmentManager.fragments.forEach {
            if (it is SimpleFragment<*>) {
                it.determineFragmentVisible()
            }
        }
    }

    /**
     * fragment隐藏
     */
    private fun determineFragmentInvisible() {
        // Acts only on a real shown-to-hidden change, so onPause followed by onHiddenChanged(true)
        // hides just once.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            doFragmentHide()
            determineChildFragmentInvisible()
        }
    }

    /**
     * fragment显示
     */
    private fun determineFragmentVisible() {
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is SimpleFragment<*>) {
            // 父fragment是可加载的，才加载子Fragment，其他不加载（一定逻辑条件限制，特殊条件下否则需要去除）
            if (!parentFragment.isVisibleToUser()) {
                return
            }
        }
        // 已经被添加到栈，显示状态，通知用户可见，并且之前没有调用过可见状态（多fragment切换可见，才执行一次）
        // 首次显示只执行一次lazyLoad，也就是只加载一次数据
        if (isResumed && !isHidden && userVisibleHint && !mIsFragmentVisible) {
            mIsFragmentVisible = true
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                lazyLoad()
            }
            doFragmentVisible()
            // Children are checked after the flag is set to true, so their parent check passes.
            determineChildFragmentVisible()
        }
    }

    /**
     *  Fragment 交互可见执行函数(显示)
     */
    open fun doFragmentVisible() {}

    /**
     * Fragment 交互可见执行函数(隐藏)
     */
    open fun doFragmentHide() {}

    /**
     * 首次可见时执行一次
     */
    open fun lazyLoad() {}

    open fun onVisible() {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    open fun onInvisible() {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * 首次数据加载一次
     */
    open fun onVisibleFirst() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 从首次可见过后，后续展示都在这里
     */
    open fun onVisibleExceptFirst() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * fragment是否是可见的
     * [childFragment是否是可见的]
     */
    open fun isVisibleToUser(): Boolean {
        return mIsFragmentVisible
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initBinding(inflater, container)
        return binding.root
    }

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    abstract fun initView()

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroy() {
        EventTracker.cancelScope(this, null, 1)
        super.onDestroy()
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Pausing counts as hidden even when the fragment is not hidden, for example when another
        // activity covers it, and onResume reverses this.
        determineFragmentInvisible()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // For example, on a page switch page A gets false and page B gets true; if B is not
            // resumed yet, its show is skipped here and tried again from onResume.
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun isBindingInitialised(): Boolean = ::binding.isInitialized

}
