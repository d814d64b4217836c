/*
 * Abstract base fragment for a video detail screen that plays a theme video in a VideoPlayerView
 * and shows its cover image with Glide. When the view is created, it runs a settings check through
 * CallShowSettingHelper and reports the result through subclass hooks or a toast. It then builds a
 * fresh player with load and state listeners. The first onResume after that attaches the player to
 * the subclass container and starts it with the ThemeData from arguments; later resumes only
 * resume playback, onPause pauses it and onDestroy releases it.
 */
package com.quavafen.callmodule.fakepage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.helper.CallShowSettingHelper
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment
import callshow.common.util.PlaceholderProvider

/**
 * 功能描述: ui与逻辑分离
 */
abstract class BaseFakeVideoDetailFragment<VB : ViewBinding> : AbstractFragment<VB>(){

    private var videoPlayer: VideoPlayerView? = null

    private var settingHelper: CallShowSettingHelper? = null

    /**
     * Read once on first access, without synchronization. A missing argument throws
     * NullPointerException, and a value of another type fails the cast.
     */
    private val themeData: ThemeData? by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecryptor.decrypt("WVtTVVNsXFFHVw=="))
                ?: throw NullPointerException(StringDecryptor.decrypt("Q0ZaVBZQWV5dWVkTVF0WUFlDRxZZXBZWWV0VXkZaQRNCQUZWGFNcWwNAQllEUVlSUhhOUlpUW1xcRV9TA1dXTFcdVV9XU0EdYlBTXl10UkJM"))) as ThemeData
    }

    /**
     * Reset to true in onViewCreated, so a recreated view attaches its new player on the next
     * resume instead of only resuming it.
     */
    private var firstResume = true
    private val viewModel: ThemeShowViewModel by viewModels()
    abstract fun onLoadSuccess()

    abstract fun showContent()

    abstract fun releaseResources()

    abstract fun showMessage(message: String)

    abstract fun getVideoContainer(): ViewGroup?// 获取视频容器 ViewGroup

    abstract fun getCoverImageView(): ImageView?

    abstract fun hideLoading()

    override fun onDestroy() {
        videoPlayer?.release()
        super.onDestroy()
    }

    companion object{
        const val DEFAULT_FLAG = 0

        init {
            StringDecryptor.decrypt("WVtTVVNsXFFHVw==")
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        themeData?.let { data ->
            if (firstResume) {
                firstResume = false
                showMessage(
                    StringDecryptor.decrypt("xZSw0ZSi3bqT3pCO0oCbHRYe")
                )
                getVideoContainer()?.let { container ->
                    container.addView(videoPlayer)
                }
                videoPlayer?.start(data)
            } else {
                // Pairs with the pause in onPause.
                videoPlayer?.onResume()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingHelper = CallShowSettingHelper()
        // Registered on the fragment lifecycle, so the helper receives its lifecycle events before
        // checkSettings runs.
        lifecycle.addObserver(settingHelper!!)
        super.onViewCreated(view, savedInstanceState)

        // The callback may arrive off the main thread, so the UI work is posted to it
        settingHelper?.checkSettings(
            { success ->
                requireActivity().runOnUiThread {
                    // Both outcomes hide loading first; only success reveals the content.
                    if (success) {
                        hideLoading()
                        showContent()
                    } else {
                        hideLoading()
                        ToastUtils.showLong(StringDecryptor.decrypt("y66T36KG35ez3oON0YWY1pyB24KI"))
                    }
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        )

        // onViewCreated can run again for the same fragment, so any earlier player is released
        // before it is replaced.
        videoPlayer?.release()
        firstResume = true
        videoPlayer = VideoPlayerView(requireContext())
        videoPlayer?.setLoadCompleteListener(VideoDetailResumeRunnable (this))
        videoPlayer?.addOnVideoStateListener(VideoDetailStateListener (this))

        // The bitmap is sized to the view's current dimensions and cached on disk in all forms,
        // re-encoded at quality 80.
        getCoverImageView()?.let { coverImageView ->
            Glide.with(this)
                .asBitmap()
                .placeholder(PlaceholderProvider.getPlaceholder())
                .override(coverImageView.width, coverImageView.height)
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().encodeQuality(80))
                .load(themeData?.detailCoverUrl)
                .into(coverImageView)
        }

        // Toast events from the view model are observed with this fragment as the lifecycle owner.
        viewModel.getToastLiveData().observe(this, FakeVideoDetailToastObserver(this))
    }
}
