/*
 * Announce screen state: the release note text and whether contents and loading are visible.
 */
package com.pelnorel.android.shard.model

data class MobileAnnounceState(
    val releaseNote: String,
    val isVisibleContents: Boolean,
    val isVisibleLoading: Boolean,
)
