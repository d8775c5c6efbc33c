/*
 * Handles the reaction menu choice: it logs the tap with an empty value map, then requests the
 * reaction menu dialog for this chat, passing this view model.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.domainservice.TDTrackingService
import java.util.LinkedHashMap

internal suspend fun TimelineViewModel.onSelectReaction(chat: Chat) {
    (timelineTracker.value.trackingService as TDTrackingService).trackEventWithValue("timeline_tap_gridmenu_reaction", roomId, LinkedHashMap())
    TimelineViewModel.showReactionMenuDialog(chat, this)
}
