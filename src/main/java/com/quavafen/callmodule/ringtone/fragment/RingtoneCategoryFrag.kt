/*
 * Shows ringtone categories as tabs over a pager with swiping turned off, plus a mini player bar
 * driven by a playback view model shared with the host activity. The category list from
 * RingtoneViewModel fills the pager adapter and the tabs, and seeds the player's category id.
 * Playback state, title and progress feed the play icon, a rotating image, the title text and the
 * progress bar. An integer on LiveDataBus shows or hides a Lottie overlay with a mask. The
 * category observer uses pagerAdapter, so initView must create it first; wasPlaying and
 * rotateAnimator are shared between the state observer and onDestroyView.
 */
package com.quavafen.callmodule.ringtone.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import callshow.common.function.permission.notification.ViewVisibilityHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentRingtoneCategoryBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneListPagerAdapter
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AnalyticsEvents

/**
 * 铃声分类Frag
 */
@Route(path = "/callshow/RingtoneClassifyFragment")
class RingtoneCategoryFrag : AbstractFragment<FragmentRingtoneCategoryBinding>() {

    /**
     * ViewModel
     */
    private val ringtoneViewModel: RingtoneViewModel by viewModels()

    /**
     * Scoped to the activity rather than this fragment, so the same instance is shared with other
     * screens of that activity. It is null if first read while no activity is attached, which is
     * why every use is null-safe.
     */
    private val playingViewModel: RingtonePlayingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.run {
            ViewModelProvider(requireActivity()).get(RingtonePlayingViewModel::class.java)
        }
    }

    /**
     * Created in initView and read by the category observer and the enter button.
     */
    private lateinit var pagerAdapter: RingtoneListPagerAdapter

    /**
     * The animator targets ivRotate in the destroyed view, so it is dropped. Resetting wasPlaying
     * lets the next view's first playing state set the icon and start a fresh animator.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimator?.cancel()
        rotateAnimator = null
        wasPlaying = false
    }

    override fun initData() {
        // 铃声列表数据更新
        ringtoneViewModel.categories.observe(viewLifecycleOwner) { categoryList ->
            if (categoryList.isNotEmpty()) {
                // The first category becomes the player's category, matching the tab selected at
                // index 0 below.
                playingViewModel?.setCategoryId(categoryList[0].id)
                // 更新UI状态
                pagerAdapter.setData(categoryList)
                val tabBinding = binding.tabView

                tabBinding.bindViewPager(binding.viewPager, categoryList, 0)
            }

        }
        // The load is requested after the observer is registered.
        ringtoneViewModel.loadRingtoneCategories()
        // 播放状态变化
        playingViewModel?.getPlayingState()?.observe(viewLifecycleOwner) { playingState ->
            // 是否需要更新当前播放的状态
            if (playingState.isPlaying) {
                // Setup runs only on a change from not playing to playing. For states false, true,
                // true, the tracking call and icon change happen once, at the first true.
                if (playingState.isPlaying != wasPlaying) {
                    // 当状态为播放时，埋点上报
                    AnalyticsEvents.trackActivityEntryDefaults(
                        StringDecryptor.decrypt(""),
                        positonId = StringDecryptor.decrypt("")
                    )
                    binding.ivPlay.setImageResource(R.mipmap.ic_ringtone_playing)
                    // The animator is built lazily, once per view, and reused across pause and
                    // resume.
                    rotateAnimator ?: run {
                        rotateAnimator =
                            ObjectAnimator.ofFloat(binding.ivRotate, StringDecryptor.decrypt(""), 0f, 360f)
                        rotateAnimator?.apply {
                            // One full turn from 0 to 360 takes 3000 ms at constant speed and
                            // repeats until cancelled.
                            duration = 3000
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                        }
                    }
                    // Resuming keeps the current angle. Start is used only for a new animator or
                    // one that was never paused.
                    if (rotateAnimator?.isPaused == true)
                        rotateAnimator?.resume()
                    else
                        rotateAnimator?.start()
                }
            } else {

                // This runs on every non-playing state, including the first one delivered. Pausing
                // a null or unstarted animator does nothing.
                binding.ivPlay.setImageResource(R.mipmap.ic_ringtone_pause)
                rotateAnimator?.pause()
            }
            // 更新上次播放状态
            wasPlaying = playingState.isPlaying
        }
        // 播放标题
        playingViewModel?.getRingtoneTitle()?.observe(viewLifecycleOwner) { title ->
            binding.tvTitle.text = title
        }
        // 播放进度
        playingViewModel?.getPlayProgress()?.observe(viewLifecycleOwner) { progress ->
            binding.progressView.progress = progress
        }
        // 值为1时显示动画，否则隐藏
        LiveDataBus.observeInt(
            StringDecryptor.decrypt(""),
            viewLifecycleOwner
        ) {
            // Any value other than 1, including 0, hides the overlay.
            if (it != 1) {
                // 隐藏动画
                with(binding.lottieView) {
                    // The guard makes the hide a no-op when the overlay is already hidden.
                    if (isVisible) {
                        cancelAnimation()
                        binding.maskView.isVisible = false
                        isVisible = false
                    }
                }
            } else {
                // The asset folder is set before the animation is loaded, then the mask is shown
                // and made clickable on top of the content.
                binding.apply {
                    lottieView.imageAssetsFolder =
                        StringDecryptor.decrypt("")
                    lottieView.setAnimation(StringDecryptor.decrypt(""))
                    lottieView.isVisible = true
                    maskView.isVisible = true
                    maskView.setOnClickListener(MaskClickListener)
                    lottieView.playAnimation()
                }
            }

        }
    }

    override fun initView() {
        // Tab视图监听生命周期
        lifecycle.addObserver(binding.tabView)
        // 设置ViewPager容器
        pagerAdapter = RingtoneListPagerAdapter(childFragmentManager, lifecycle)

        // 播放ViewModel监听生命周期
        if (playingViewModel is LifecycleObserver) {
            playingViewModel?.let {
                lifecycle.addObserver(it)
            }
        }


        // With swiping off, the pager changes pages only through the bound tab view.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        // Nothing happens if the playing state has no value yet.
        binding.ivPlay.setOnClickListener {
            // 播放暂停按钮
            playingViewModel?.getPlayingState()?.value?.apply {
                if (isPlaying) {
                    AnalyticsEvents.trackActivityEntryDefaults(
                        StringDecryptor.decrypt(""),
                        positonId = StringDecryptor.decrypt("")
                    )
                    playingViewModel?.pause()
                } else {
                    AnalyticsEvents.trackActivityEntryDefaults(
                        StringDecryptor.decrypt(""),
                        positonId = StringDecryptor.decrypt("")
                    )
                    playingViewModel?.play()
                }
            }
        }

        binding.ivPrevious.setOnClickListener {
            AnalyticsEvents.trackActivityEntryDefaults(
                StringDecryptor.decrypt(""),
                positonId = StringDecryptor.decrypt("")
            )
            playingViewModel?.playPrevious()
        }

        binding.ivNext.setOnClickListener {
            AnalyticsEvents.trackActivityEntryDefaults(
                StringDecryptor.decrypt(""),
                positonId = StringDecryptor.decrypt("")
            )
            playingViewModel?.playNext()
        }

        binding.ivAction.setOnClickListener(ActionClickListener)
        binding.btnEnter.setOnClickListener {
            // This list stays empty until the categories have loaded. In that case the button
            // shows a toast instead of navigating.
            val categoryList = pagerAdapter.getData()
            AnalyticsEvents.trackActivityEntryDefaults(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))
            if (categoryList.isNotEmpty()) {
                // 携带第一个分类的id跳转
                ViewVisibilityHelper.navigate(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") to categoryList[0].id
                )
            } else {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRingtoneCategoryBinding {
        // The layout is inflated without the container.
        return FragmentRingtoneCategoryBinding.inflate(inflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the last playing state seen by the state observer, so it can detect a change.
     */
    private var wasPlaying: Boolean = false
    private var rotateAnimator: ObjectAnimator? = null


}
