/*
 * Loads the rooms the current account has joined and saves them locally through the room DAO.
 */
package com.pelnorel.android.shard.data.repository

internal class FetchAllRoomsAction(private val repository: RoomRepositoryImpl) {
    suspend operator fun invoke() {
        val accountId = repository.accountRepository.getMyId()
        repository.draftChatRepository.findIdsByAccountId(accountId)
            .let { return@let ArrayList(it.map { id -> id.toString() }) }
            .let {
                // Receives the account's draft chat ids as a string ArrayList, and the rooms it
                // returns go straight to saveRooms.
                repository.roomListDataSource.getAllJoinedRooms(it)
            }
            .let { rooms ->
                repository.roomDao.saveRooms(rooms)
            }
    }
}
