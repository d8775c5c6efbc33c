/*
 * Declares how a room's timeline is opened at a given message, returning a message map or failure.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room

interface TimelineUseCase {
    suspend fun openTimeline(
        room: Room,
        messageId: String,
        isMoveTimeline: Boolean
    ): Result<MessageMap>
}
