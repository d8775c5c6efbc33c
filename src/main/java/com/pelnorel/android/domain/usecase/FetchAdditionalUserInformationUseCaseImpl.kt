/*
 * Gathers account ids from a batch of messages and, when the room id is positive, from the room's
 * member map. It then asks the user repository to fetch only the users not yet stored locally. The
 * set keeps each id once, so an id found in three messages is requested a single time.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Message
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository

class FetchAdditionalUserInformationUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val userRepository: UserRepository
) : FetchAdditionalUserInformationUseCase {

    override suspend fun fetchAdditionalUserInformation(roomId: Long, messages: List<Message>): Result<Unit> {
        val accountIds = mutableSetOf<Long>()
        messages.forEach { accountIds.addAll(it.extractAccountIds()) }
        if (roomId > 0) {
            val room = roomRepository.getRoomByRoomId(roomId)
            accountIds.addAll(room.parseMembers().keys.map { it.toLong() })
        }
        // Only fetch users that are not stored locally yet
        accountIds -= userRepository.getUserIds()
        // When every id is already known, this succeeds without any fetch.
        if (accountIds.isEmpty()) return Result.success(Unit)
        return userRepository.fetchUsersById(accountIds)
    }
}
