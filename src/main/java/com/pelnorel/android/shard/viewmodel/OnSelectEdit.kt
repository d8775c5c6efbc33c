/*
 * Handles the edit choice: after tracking, the draft is saved if needed, editMessageId is set to
 * the chat's message id, and an Edit effect follows.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.shard.tracker.TrackerImpl

internal suspend fun TimelineViewModel.onSelectEdit(chat: Chat, draftStr: String) {
    (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_edit", roomId, null)
    saveDraftIfNeeded(draftStr)
    editMessageId.value = chat.messageId
    onboardingEffects.emit(MessageActionState.Edit(chat))
}
