/*
 * Handles the delete menu choice: the tap is tracked even when offline, then either an Offline
 * effect or a Delete effect carrying the chat is emitted.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.shard.tracker.TrackerImpl

internal suspend fun TimelineViewModel.onSelectDelete(chat: Chat) {
    (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_delete_message", roomId, null)
    if (!networkAvailabilityChecker.isAvailable) {
        onboardingEffects.emit(MessageActionState.Offline)
        return
    }
    onboardingEffects.emit(MessageActionState.Delete(chat))
}
