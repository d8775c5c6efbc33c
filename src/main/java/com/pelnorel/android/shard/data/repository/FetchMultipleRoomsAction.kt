/*
 * Requests several rooms from the API for the current account and, only on success, adjusts their
 * display data before saving them all to the room DAO. Own chats and direct chats are the only
 * rooms changed.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Room

internal class FetchMultipleRoomsAction(
    private val repository: RoomRepositoryImpl,
    private val roomIds: Set<Long>
) {
    suspend operator fun invoke(): Result<Set<Room>> {
        val accountId = repository.accountRepository.getMyId()
        return repository.apiService.getMultipleRoomsInfo(roomIds.map { it.toString() }.toSet(), accountId)
            .onSuccess { rooms: Set<Room> ->
                rooms.firstOrNull { it.isMyChat() }?.let {
                    val myAccount =
                        repository.userDao.findUserById(repository.accountRepository.getMyId())
                    if (myAccount.avatarUrl.isNotBlank()) {
                        it.iconPath = myAccount.avatarUrl
                    }
                }
                // Each direct chat takes its partner's stored name, but a missing user or a blank
                // name keeps the server's name.
                rooms.filter { it.isDirectChat() }.forEach {
                    val accountFromServer =
                        repository.userDao.findUserByIdOrNull(it.directChatAccountId)
                    if (accountFromServer != null && accountFromServer.name.isNotBlank()) {
                        it.name = accountFromServer.name
                    }
                }
                // Saving runs inside onSuccess, so a failed request writes nothing and the Result
                // is returned as it came.
                repository.roomDao.saveRooms(rooms)
            }
    }
}
