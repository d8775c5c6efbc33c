/*
 * Suspend function object that marks one user record as having a direct chat and then deletes a
 * single room. The user update runs before the room deletion, and both use the chatId given at
 * construction.
 */
package com.pelnorel.android.shard.data.repository

import android.content.ContentValues
import com.pelnorel.android.datasource.local.datastore.UserDataStoreImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class StartDirectChatLambda(
    private val repository: RoomRepositoryImpl,
    private val chatId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the repository's userDao is a UserDaoImpl; the same
        // rule holds for roomDao below.
        val userDao = repository.userDao as UserDaoImpl
        val contentValues = ContentValues()
        contentValues.put("hasDirectChat", 1)
        (userDao.userDataStore as UserDataStoreImpl).updateById(chatId.toString(10), contentValues)
        val roomDao = repository.roomDao as RoomDaoImpl
        // The room id is the negated chat id: for chatId 42 the set holds only -42.
        roomDao.deleteRooms(hashSetOf(-chatId))
    }
}
