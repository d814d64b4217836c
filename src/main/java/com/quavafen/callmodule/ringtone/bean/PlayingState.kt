package com.quavafen.callmodule.ringtone.bean

/** What the ringtone player plays: the category, whether it sounds now, and the position in that category's list. */
data class PlayingState(
    val categoryId: Int,
    val isPlaying: Boolean,
    val position: Int
)
