/*
 * Draft chats keyed by room and account. find and findIdsByAccountId run synchronously, while
 * clear, deleteByRoomId and save suspend.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.DraftChat

interface DraftChatRepository {
    suspend fun clear(accountId: Long): Unit
    suspend fun deleteByRoomId(
        roomId: Long,
        accountId: Long,
    ): Unit
    fun find(
        roomId: Long,
        accountId: Long,
    ): DraftChat
    /**
     * Returns the ids held for one account as a set of Longs.
     */
    fun findIdsByAccountId(accountId: Long): Set<Long>
    suspend fun save(
        chat: DraftChat,
        accountId: Long,
    ): Result<Unit>
}
