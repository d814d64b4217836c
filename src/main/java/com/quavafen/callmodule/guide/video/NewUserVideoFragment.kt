/*
 * Plays the video of a ThemeData taken from the fragment arguments, keeping its cover image over
 * the player until loading completes. initView builds the player, hooks its listeners and starts
 * loading the cover. The first onResume attaches the player and starts playback; later resumes
 * post a bus message and resume the player instead. onPause pauses playback, onDestroy releases
 * the player, and resume and pause also switch the root between selected and unselected styling.
 */
package com.quavafen.callmodule.guide.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.PlaceholderProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentNewUserVideoBinding
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus

class NewUserVideoFragment : AbstractFragment<ViewBinding>() {

    /**
     * Created in initView and kept until onDestroy; while it is null, each ?. call below does
     * nothing.
     */
    private var videoPlayer: VideoPlayerView? = null

    // 主题模型数据
    private val themeDataLazy = lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecryptor.decrypt("")) ?: throw NullPointerException(StringDecryptor.decrypt(""))) as ThemeData
    }

    // 是否第一次进入页面的resume
    private var firstResume = true

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentNewUserVideoBinding.inflate(inflater)
    }

    override fun initView() {
        videoPlayer = VideoPlayerView(requireContext())
        videoPlayer?.let {
            // Once loading completes, a bus message is posted and the cover and loading indicator
            // are hidden so the video shows.
            it.setLoadCompleteListener {
                LiveDataBus.postString(
                    StringDecryptor.decrypt(""),
                    ""
                )
                ViewVisibilityHelper.hide((binding as FragmentNewUserVideoBinding).ivCover)
                (binding as FragmentNewUserVideoBinding).loadingView.hide()
            }
            it.addOnVideoStateListener(object : VideoPlayerView.OnVideoStateListener {

                override fun onRenderingStart(position: Int) {
                }

                override fun onBufferingStart(position: Int) {
                }

                override fun onBufferingEnd(position: Int) {
                }

                // A user pause brings the cover back over the video; onUserResume hides it again.
                override fun onUserPause() {
                    StringDecryptor.decrypt("")
                        .let { tag ->
                            StringDecryptor.decrypt("")
                                .let { msg ->
                                    (binding as FragmentNewUserVideoBinding).ivCover
                                        .let { img ->
                                            ViewVisibilityHelper.show(img)
                                        }
                                }
                        }
                }

                override fun onUserResume() {
                    StringDecryptor.decrypt("")
                        .let { tag ->
                            StringDecryptor.decrypt("")
                                .let { msg ->
                                    (binding as FragmentNewUserVideoBinding).ivCover
                                        .let { img ->
                                            ViewVisibilityHelper.hide(img)
                                        }
                                }
                        }
                }
            })
        }

        // Loads detailCoverUrl into ivCover at the view's current width and height with a
        // cross-fade, caching on disk and encoding at quality 80.
        Glide.with(this)
            .asBitmap()
            .placeholder(PlaceholderProvider.getPlaceholder())
            .override((binding as FragmentNewUserVideoBinding).ivCover.width, (binding as FragmentNewUserVideoBinding).ivCover.height)
            .transition(BitmapTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions()
                    .encodeQuality(80)
            )
            .load(themeDataLazy.value.detailCoverUrl)
            .into((binding as FragmentNewUserVideoBinding).ivCover)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()

        themeDataLazy.value
            .let {
                if (firstResume) {
                    // Cleared before starting, so every later resume takes the else branch even if
                    // start does not succeed.
                    firstResume = false
                    (binding as FragmentNewUserVideoBinding).loadingView.show(StringDecryptor.decrypt(""))
                    (binding as FragmentNewUserVideoBinding).videoContainer.addView(videoPlayer)
                    videoPlayer
                        ?.let { player ->
                            player.start(it)
                        }
                } else {
                    // On later resumes, a bus message is posted and the paused player continues
                    // rather than starting again.
                    LiveDataBus.postString(
                        StringDecryptor.decrypt(""),
                        ""
                    )
                    videoPlayer?.onResume()
                }
            }

        binding
            .let { (it as FragmentNewUserVideoBinding).root }
            .let {
                // Selected style: background plus base_dp_4 padding on all four sides; onPause
                // sets the unselected background with base_dp_2 padding.
                it.setBackgroundResource(R.drawable.bg_new_user_video_item_select)
                it.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.base_dp_4),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_4),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_4),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_4)
                )
            }
    }

    override fun onPause() {
        super.onPause()

        videoPlayer
            ?.let {
                // Only paused here; the player stays attached, so the next onResume can continue
                // it.
                it.pause()
            }

        binding
            .let { (it as FragmentNewUserVideoBinding).root }
            .let {
                it.setBackgroundResource(R.drawable.bg_new_user_video_item_unselect)
                it.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.base_dp_2),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_2),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_2),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_2)
                )
            }
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the fragment still holds the player.
        videoPlayer?.release()
        super.onDestroy()
    }
}
