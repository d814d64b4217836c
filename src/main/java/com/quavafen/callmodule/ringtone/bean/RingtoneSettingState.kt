package com.quavafen.callmodule.ringtone.bean

/** The result of setting a ringtone: success, or the message to show, for the item at position. */
data class RingtoneSettingState(
    val isSuccess: Boolean,
    val message: String,
    val position: Int
)
