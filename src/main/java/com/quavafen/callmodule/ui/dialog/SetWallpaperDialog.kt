/*
 * Shows an HTML-formatted message with a looping animation and a confirm button that dismisses the
 * dialog. showAd builds an AdWorker that renders into the binding's banner container, reveals the
 * container once an ad loads, and shows it in the host activity. dismiss destroys that worker, so
 * a loaded ad does not outlive the dialog.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Build
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import com.quavafen.callmodule.databinding.DialogSetWallpaperBinding
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

class SetWallpaperDialog : BindingDialog<DialogSetWallpaperBinding> {
    /**
     * Stays null until showAd runs. dismiss uses a safe call, so dismissing without an ad does
     * nothing extra.
     */
    private var adWork: AdWorker? = null

    /**
     * Returns the activity passed to the constructor. onAdLoaded uses it as the host for showing
     * the ad.
     */
    fun getHostContext(): FragmentActivity {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return context
    }
    private val context: FragmentActivity

    constructor(hostContext: FragmentActivity) : super(hostContext) {
        this.context = hostContext
    }

    override fun initView() {
        // Compact mode separates block elements with single line breaks instead of blank lines.
        binding.contentText.text = HtmlCompat.fromHtml(
            StringDecryptor.decrypt(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        startAnim()
        binding.confirmButton.setOnClickListener { dismiss() }
    }

    /**
     * The dialog is dismissed first, then the ad worker is released.
     */
    override fun dismiss() {
        super.dismiss()
        adWork?.destroy()
        for (i in 0 until 10) {
        }
    }

    /**
     * initView and showAd both read binding, so it has to be assigned here before either one runs.
     */
    override fun initBinding() {
        binding = DialogSetWallpaperBinding.inflate(layoutInflater)
    }

    /**
     * The banner container only becomes visible in onAdLoaded. On a load or show failure it keeps
     * whatever visibility the layout gave it.
     */
    private fun showAd() {
        val adWorkerParams = AdWorkerParams().apply {
            bannerContainer = binding.bannerContainer
        }

        adWork = AdWorker(
            context,
            SceneAdRequest(StringDecryptor.decrypt("")),
            adWorkerParams,
            object : AdEventListener() {
                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

                override fun onAdLoaded() {
                    binding.bannerContainer.visibility = View.VISIBLE
                    adWork?.show(getHostContext())
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }

                }

                override fun onAdShowFailed() {
                    if (java.lang.Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }
            })

        // adWork is assigned before load is called, so the onAdLoaded callback's adWork?.show
        // reaches this worker.
        adWork?.load()
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun startAnim() {
        // The asset folder is set before the animation is loaded, so images the animation refers
        // to can be found when playback starts.
        binding.animationView.imageAssetsFolder = StringDecryptor.decrypt("")
        binding.animationView.setAnimation(StringDecryptor.decrypt(""))
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
