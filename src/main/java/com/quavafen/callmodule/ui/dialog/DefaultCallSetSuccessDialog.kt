/*
 * Shows a success dialog with an animation and a countdown label. The dialog closes by itself, or
 * sooner from its close button. initView starts an RxJava timer whose subscription is held in a
 * disposable set. dismiss clears and disposes that set, so no further tick reaches the closed
 * dialog.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.quavafen.callmodule.databinding.DialogDefaultCallSetSuccessBinding
import com.quavafen.callshow.StringDecryptor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 设置默认来电助手的成功弹窗
 */
class DefaultCallSetSuccessDialog(val activity: Activity) : BindingDialog<DialogDefaultCallSetSuccessBinding>(activity) {


    private val compositeDisposable = CompositeDisposable()

    override fun initBinding() {
        binding = DialogDefaultCallSetSuccessBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        startAnim()

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // intervalRange(0, 4, 4, 1, SECONDS) emits 0 after four seconds and 1 one second later, so
        // the label reads 4 and then 3. On 1 the dialog dismisses, which cancels the timer, so 2
        // and 3 never arrive.
        compositeDisposable.add(Observable.intervalRange(0, 4, 4, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.countdownText.text = "${4 - it}" + StringDecryptor.decrypt("")

                if (it == 1L) {
                    dismiss()
                }
            })
    }

    private fun startAnim() {
        binding.animationView.setImageAssetsFolder(StringDecryptor.decrypt(""))
        binding.animationView.setAnimation(StringDecryptor.decrypt(""))
        binding.animationView.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()

        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
