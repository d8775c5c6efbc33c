/*
 * Opens a direct chat through the room repository; a negative id such as -42 is sent as 42.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import kotlin.math.absoluteValue

class StartDirectChatUseCaseImpl(
    private val roomRepository: RoomRepository
) : StartDirectChatUseCase {

    override suspend fun execute(userId: Long) =
        roomRepository.startDirectChat(userId.absoluteValue, false)
}
