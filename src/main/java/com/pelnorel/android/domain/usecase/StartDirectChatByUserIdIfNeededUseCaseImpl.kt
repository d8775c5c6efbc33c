package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import javax.inject.Inject

/**
 * A implementation of [StartDirectChatByUserIdIfNeededUseCase].
 *
 * param[roomRepository] a room repository
 */
class StartDirectChatByUserIdIfNeededUseCaseImpl @Inject constructor(
    private val roomRepository: RoomRepository
) : StartDirectChatByUserIdIfNeededUseCase {
    /**
     * Use the cached room only when it is a direct chat. Otherwise fall back to getRoom, whose
     * Result is returned unchanged.
     */
    override suspend fun execute(userId: Long): Result<Long> = roomRepository.getCachedRoom(userId).takeIf { it.isDirectChat() }
        ?.let { Result.success(it.roomId) } ?: roomRepository.getRoom(userId)
}
