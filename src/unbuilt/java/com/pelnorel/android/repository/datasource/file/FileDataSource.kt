package com.pelnorel.android.repository.datasource.file

interface FileDataSource {
    fun insert(file: File)

    fun insertAll(files: java.util.ArrayList<File>)

    fun listByRoom(roomId: Long): List<File>

    fun deleteByRoomId(roomId: Long)

    /**
     * The return type is non-null, so a missing id cannot yield null.
     */
    fun findById(id: Long): File

    fun findByRoomAndChatId(roomId: Long, chatId: String): List<File>

    fun saveAll(load: java.util.ArrayList<File>)

    fun clear()
}
