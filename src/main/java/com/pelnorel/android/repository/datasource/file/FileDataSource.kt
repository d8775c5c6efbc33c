/*
 * Storage contract for File records: single inserts, bulk saves and removals, lookups by id, by
 * room or by room plus chat id, and clearing.
 */
package com.pelnorel.android.repository.datasource.file

interface FileDataSource {
    fun insert(file: File)

    fun removeAll(ids: java.util.ArrayList<Long>)

    fun listByRoom(roomId: Long): List<File>

    fun deleteByRoomId(roomId: Long)

    fun findById(id: Long): File?

    fun findByRoomAndChatId(roomId: Long, chatId: String): List<File>

    fun saveAll(load: java.util.ArrayList<File>)

    fun clear()
}
