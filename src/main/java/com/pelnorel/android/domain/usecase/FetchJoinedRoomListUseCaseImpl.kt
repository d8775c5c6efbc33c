/*
 * Refreshes all rooms through the room repository, then looks up the user's own chat room. Its id
 * is stored under "mychatid" in the shared preferences held by the chat repository implementation.
 */
package com.pelnorel.android.domain.usecase

import android.content.SharedPreferences
import com.pelnorel.android.domain.repository.MyChatRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.MyChatRepositoryImpl

class FetchJoinedRoomListUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val myChatRepository: MyChatRepository
) : FetchJoinedRoomListUseCase {

    suspend fun fetchJoinedRoomList() {
        roomRepository.fetchAll()
        // If no own chat exists, this throws IllegalStateException, and the stored id stays
        // unchanged.
        val myChat = roomRepository.getMyChat() ?: error("MyChat is null")
        // Persist the id of the user's own chat room
        val editor: SharedPreferences.Editor =
            (myChatRepository as MyChatRepositoryImpl).sharedPreferences.edit()
        editor.putLong("mychatid", myChat.roomId)
        editor.apply()
    }
}
