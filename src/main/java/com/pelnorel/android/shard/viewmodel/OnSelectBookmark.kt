/*
 * Toggles a message's bookmark from the message action menu. It checks connectivity, reads the
 * current bookmark state and logs a tracking event. It then changes the local bookmark cache,
 * emits the message id on updateFlow and calls the repository. Success or failure, with the error,
 * goes to onboardingEffects, and on any throwable the local change is reversed first.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.usecase.BookmarkUseCaseImpl
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.shard.data.repository.BookmarkRepositoryImpl

internal suspend fun TimelineViewModel.onSelectBookmark(chat: Chat) {
    // When offline, the action ends before any tracking or bookmark change.
    if (!networkAvailabilityChecker.isAvailable) {
        onboardingEffects.emit(MessageActionState.Offline)
        return
    }

    val bookmarkRepository = (bookmarkUseCase as BookmarkUseCaseImpl).bookmarkRepository as BookmarkRepositoryImpl
    val roomId = chat.roomId
    val messageId = chat.messageId
    // This one read of the bookmark state chooses both the event name and the branch below, and it
    // is not read again.
    val isBookmarked = bookmarkUseCase.isBookmarked(roomId, messageId)

    val trackingEvent = if (isBookmarked) {
        "timeline_delete_bookmark_from_message_action"
    } else {
        "timeline_add_bookmark_from_message_action"
    }
    tDUtils.trackMessageEvent(
        trackingEvent,
        chat.accountId == multiAccountUseCase.getCurrentAccountId(),
        chat.talkTime,
        messageId,
        roomId,
        null
    )

    try {
        if (isBookmarked) {
            bookmarkUseCase.removeBookmarks(roomId, setOf(messageId))
            updateFlow.emit(setOf(messageId))
            bookmarkRepository.deleteBookmark(roomId, messageId)
        } else {
            // The id is added only when roomId already has a cached set, because the safe call
            // skips rooms without one.
            bookmarkRepository.bookmarkIdsByRoomId[roomId]?.addAll(setOf(messageId))
            updateFlow.emit(setOf(messageId))
            bookmarkRepository.addBookmark(roomId, messageId)
        }

        onboardingEffects.emit(MessageActionState.Bookmark(isSuccess = true, chat = chat, error = null))
    } catch (error: Throwable) {
        // Undo the optimistic local change
        if (isBookmarked) {
            bookmarkRepository.bookmarkIdsByRoomId[roomId]?.addAll(setOf(messageId))
        } else {
            bookmarkUseCase.removeBookmarks(roomId, setOf(messageId))
        }
        updateFlow.emit(setOf(messageId))

        onboardingEffects.emit(MessageActionState.Bookmark(isSuccess = false, chat = chat, error = error))
    }
}
