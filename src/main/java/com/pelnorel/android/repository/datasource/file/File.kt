/*
 * Flat file record for the data source layer, converted to and from the domain CwFile. Both
 * conversions rename size to fileSize and copy every other shared field across unchanged.
 */
package com.pelnorel.android.repository.datasource.file

import com.pelnorel.android.domain.model.CwFile

data class File(
    val id: Long,
    val accountId: Long,
    val groupId: Long,
    val roomId: Long,
    val chatId: String,
    val name: String,
    val size: Long,
    val readableSize: String,
    val date: String,
    val mimeType: String?,
    val status: String
) {
    /**
     * Drops mimeType, because CwFile is built here without it; a round trip through fromCwFile
     * fills it again from the CwFile.
     */
    fun toCwFile(): CwFile {
        return CwFile(
            id = id,
            accountId = accountId,
            groupId = groupId,
            roomId = roomId,
            chatId = chatId,
            name = name,
            fileSize = size,
            readableSize = readableSize,
            date = date,
            status = status
        )
    }

    companion object {
        /**
         * mimeType is the only field computed instead of copied, taken from
         * cwFile.getMimeType(true).
         */
        fun fromCwFile(cwFile: CwFile): File {
            return File(
                id = cwFile.id,
                accountId = cwFile.accountId,
                groupId = cwFile.groupId,
                roomId = cwFile.roomId,
                chatId = cwFile.chatId,
                name = cwFile.name,
                size = cwFile.fileSize,
                readableSize = cwFile.readableSize,
                date = cwFile.date,
                mimeType = cwFile.getMimeType(true),
                status = cwFile.status
            )
        }
    }
}
