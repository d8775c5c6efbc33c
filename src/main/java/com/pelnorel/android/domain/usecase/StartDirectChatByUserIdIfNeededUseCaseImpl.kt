package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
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
     * Use the cached room whose direct chat partner is this user, only when it is a started
     * direct chat (not the placeholder stored under the negated user id). Otherwise fall back to
     * getRoom, which starts the direct chat with this user and whose Result is returned unchanged.
     */
    override suspend fun execute(userId: Long): Result<Long> = ((roomRepository as RoomRepositoryImpl).roomDao as RoomDaoImpl).roomDataStore
        .getRoomByDirectChatAccountId("$userId")?.toRoom()?.takeIf { it.isDirectChat() && it.isValidId() }
        ?.let { Result.success(it.roomId) } ?: roomRepository.getRoom(userId)
}
