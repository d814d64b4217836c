/*
 * Edits the "call" flash settings. The on/off switch starts from EventTracker, and three seekbars
 * start from FlashSchedule values. onProgressChanged keeps each seekbar's label in sync as it
 * moves. The preview button runs FlashLampManager with the current seekbar values, and its own
 * text records whether a preview is running. Save writes the raw progress values back to
 * FlashSchedule. onDestroy resets the lamp.
 */
package com.xm.baibiancallshow.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.function.permission.notification.ViewVisibilityHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianFragmentFlashSettingBinding
import com.xm.module_flash.view.FlashSeekbar
import com.obraren.tool.base.fragment.AbstractFragment
import kotlin.LazyThreadSafetyMode
import unnamed.EventTracker
import unnamed.FlashLampManager
import unnamed.FlashSchedule

@Route(path = "/baibian/BaibianFlashSettingFragment")
class BaiBianFlashSettingFragment : AbstractFragment<BaibianFragmentFlashSettingBinding>(),
    FlashSeekbar.OnSeekListener {

    /**
     * Defaults to true when the argument is missing or not a Boolean; NONE mode does no locking.
     */
    private val fromTab by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("isFromTab") as? Boolean ?: true
    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): BaibianFragmentFlashSettingBinding {
        return BaibianFragmentFlashSettingBinding.inflate(inflater)
    }

    override fun initView() {
        // The back button appears only when the screen is not opened from a tab; clicking it
        // finishes the host activity.
        if (!fromTab) {
            ViewVisibilityHelper.show(binding.backButton)
            binding.backButton.setOnClickListener(FlashCloseClickListener(this))
        }
        val flashOn = EventTracker.isFlashEnabled("call")
        binding.switchButton.isChecked = flashOn
        binding.switchButton.setOnCheckedChangeListener(FlashPermissionSwitchListener(this))

        // Runs before any of the FlashSchedule getters below are read.
        FlashSchedule.loadConfig()
        binding.bottomLayout.countSeekbar.setDrawables(
            R.drawable.baibian_shape_corn14_d6dae1,
            R.drawable.baibian_shape_corn14_5d40f9,
            R.drawable.baibian_icon_flash_seek
        )
        binding.bottomLayout.countSeekbar.setSeekListener(this)
        // The maximum is set before the stored progress is applied, so the count ranges from 0 to
        // 20.
        binding.bottomLayout.countSeekbar.setMaxProgress(20)
        binding.bottomLayout.countSeekbar.setProgress(
            FlashSchedule.getFlashTimes("call")
        )

        binding.bottomLayout.delaySeekbar.setDrawables(
            R.drawable.baibian_shape_corn14_d6dae1,
            R.drawable.baibian_shape_corn14_5d40f9,
            R.drawable.baibian_icon_flash_seek
        )
        binding.bottomLayout.delaySeekbar.setSeekListener(this)
        // delaySeekbar is loaded from and saved as the FlashSchedule duration. With a maximum of
        // 14, its label runs from 100ms at 0 to 1500ms at 14.
        binding.bottomLayout.delaySeekbar.setMaxProgress(14)
        binding.bottomLayout.delaySeekbar.setProgress(
            FlashSchedule.getFlashDuration("call")
        )

        binding.bottomLayout.durationSeekbar.setDrawables(
            R.drawable.baibian_shape_corn14_d6dae1,
            R.drawable.baibian_shape_corn14_5d40f9,
            R.drawable.baibian_icon_flash_seek
        )
        binding.bottomLayout.durationSeekbar.setSeekListener(this)
        // durationSeekbar is loaded from and saved as the FlashSchedule interval. Its label runs
        // from 0ms at 0 to 1500ms at 15.
        binding.bottomLayout.durationSeekbar.setMaxProgress(15)
        binding.bottomLayout.durationSeekbar.setProgress(
            FlashSchedule.getFlashInterval("call")
        )

        binding.settingContractLayout.setOnClickListener(SettingContractClickListener)
        binding.bottomLayout.previewButton.setOnClickListener { view ->
            if (binding.bottomLayout.previewButton.text == "预览") {
                // Raw progress values are passed, not the millisecond labels, with 0 as the fourth
                // argument. The finish callback posts to the button so the text resets on the UI
                // thread.
                FlashLampManager.start(
                    binding.bottomLayout.countSeekbar.progress,
                    binding.bottomLayout.delaySeekbar.progress,
                    binding.bottomLayout.durationSeekbar.progress,
                    0
                ) {
                    binding.bottomLayout.previewButton.post {
                        binding.bottomLayout.previewButton.text = "预览"
                    }
                }
                // The text is set right after starting, so a later finish callback can reset it.
                binding.bottomLayout.previewButton.text = "关闭预览"
            } else {
                binding.bottomLayout.previewButton.text = "预览"
                // Pressing while a preview runs resets the label and stops the lamp.
                FlashLampManager.reset()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Stores the three raw progress values under "call"; unsaved seekbar moves are not
        // persisted.
        binding.bottomLayout.saveButton.setOnClickListener { view ->
            FlashSchedule.setFlashTimes(
                "call",
                binding.bottomLayout.countSeekbar.progress
            )
            FlashSchedule.setFlashDuration(
                "call",
                binding.bottomLayout.delaySeekbar.progress
            )
            FlashSchedule.setFlashInterval(
                "call",
                binding.bottomLayout.durationSeekbar.progress
            )
            ToastUtils.showSingleToast(requireContext(), "您已成功保存设置")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initData() {}

    override fun onProgressChanged(seekbar: FlashSeekbar?, progress: Int) {
        // Matches the seekbar that moved, for example a delay of 4 shows (4+1)*100 = "500ms" and a
        // duration of 4 shows "400ms".
        when (seekbar) {
            binding.bottomLayout.countSeekbar -> {
                binding.bottomLayout.countText.text = progress.toString() + "次"
            }
            binding.bottomLayout.delaySeekbar -> {
                binding.bottomLayout.delayText.text = ((progress + 1) * 100).toString() + "ms"
            }
            binding.bottomLayout.durationSeekbar -> {
                binding.bottomLayout.durationText.text = (progress * 100).toString() + "ms"
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any preview still in progress when the fragment is destroyed.
        FlashLampManager.reset()
    }

}
