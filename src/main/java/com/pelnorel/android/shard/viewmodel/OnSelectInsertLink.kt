/*
 * Handles the link menu choice by tracking the tap, building the insert-link message on
 * ioDispatcher, then emitting it as an InsertLink effect.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.shard.tracker.TrackerImpl
import kotlinx.coroutines.withContext

internal suspend fun TimelineViewModel.onSelectInsertLink(chat: Chat) {
    (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_link", roomId, null)
    // The coroutine suspends until the message is built.
    val insertLinkMessage = withContext(ioDispatcher) {
        getInsertLinkMessage(chat)
    }
    onboardingEffects.emit(MessageActionState.InsertLink(insertLinkMessage))
}
