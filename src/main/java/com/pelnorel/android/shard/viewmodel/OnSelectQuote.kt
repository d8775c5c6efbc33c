/*
 * Handles the quote menu choice by tracking the tap, building the quote message on
 * defaultDispatcher, then emitting it as a Quote effect.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.shard.tracker.TrackerImpl
import kotlinx.coroutines.withContext

internal suspend fun TimelineViewModel.onSelectQuote(chat: Chat) {
    (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_quote", roomId, null)
    // Emission waits until the quote is built.
    val quoteMessage = withContext(defaultDispatcher) {
        getQuoteMessage(chat)
    }
    onboardingEffects.emit(MessageActionState.Quote(quoteMessage))
}
