package com.pelnorel.android.shard.viewmodel

/**
 * ui state for timeline screen
 */
data class TimelineUiState(
    val readCount: Long,
    val unreadCount: Long
)
