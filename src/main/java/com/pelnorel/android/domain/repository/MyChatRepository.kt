package com.pelnorel.android.domain.repository

/**
 * The id of the signed-in account's my chat room.
 */
interface MyChatRepository {
    fun getIdFromShardPreferences(): Long
    fun saveMyChatId(myChatId: Long)
}
