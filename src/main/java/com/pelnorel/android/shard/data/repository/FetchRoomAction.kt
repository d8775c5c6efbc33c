/*
 * Fetches one room from the API for the current account, adjusts it on success and saves it to the
 * room DAO. An own chat takes the account's non-blank avatar; otherwise a direct chat takes its
 * partner's non-blank stored name.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Room

internal class FetchRoomAction(
    private val repository: RoomRepositoryImpl,
    private val roomId: Long,
) {
    suspend operator fun invoke(): Result<Room> {
        val accountId = repository.accountRepository.getMyId()
        // Read before the request, so the draft flag can be set from this list once the room
        // arrives.
        val draftChatIds = repository.draftChatRepository.findIdsByAccountId(accountId)

        return repository.apiService.getRoomInfo(roomId, accountId)
            .onSuccess { room: Room ->
                if (room.isMyChat()) {
                    val myAccount = repository.userDao.findUserById(accountId)
                    if (myAccount.avatarUrl.isNotBlank()) {
                        room.iconPath = myAccount.avatarUrl
                    }
                } else if (room.isDirectChat()) {
                    val accountFromServer =
                        repository.userDao.findUserByIdOrNull(room.directChatAccountId)
                    if (accountFromServer != null && accountFromServer.name.isNotBlank()) {
                        room.name = accountFromServer.name
                    }
                }
                // Set for every fetched room, whatever its type, just before it is saved.
                room.hasDraftMessage = room.roomId in draftChatIds
                repository.roomDao.saveRoom(room)
            }
    }
}
