/*
 * Saves, looks up and deletes draft chat messages per account in the draft_chats table, keyed by
 * room id (the _id column) and accountId. Every method casts the data source to
 * DraftChatDataSourceImpl. Saving goes through its saveDraftChat method, and the other methods
 * query or delete through its database directly. The suspend methods switch to the injected
 * dispatcher, while find and findIdsByAccountId run on the caller's thread. Deletes run inside a
 * transaction that commits only if setTransactionSuccessful is reached.
 */
package com.pelnorel.android.repository.datasource.draftchat

import android.database.SQLException
import com.pelnorel.android.datasource.local.draftchat.DraftChatDataSourceImpl
import com.pelnorel.android.domain.model.DraftChat
import com.pelnorel.android.domain.repository.DraftChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DraftChatRepositoryImpl(
    private val draftChatDataSource: DraftChatDataSource,
    dispatcher: CoroutineDispatcher,
) : DraftChatRepository {
    private val dispatcher: CoroutineDispatcher = dispatcher

    override suspend fun save(
        chat: DraftChat,
        accountId: Long,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Only SQLException is turned into a failed Result; any other exception propagates to
            // the caller.
            try {
                val result =
                    DraftChatResult(
                        roomId = chat.roomId,
                        message = chat.message,
                    )
                (draftChatDataSource as DraftChatDataSourceImpl).saveDraftChat(result, accountId)
                Result.success(Unit)
            } catch (e: SQLException) {
                Result.failure(e)
            }
        }

    /**
     * Returns DraftChat.EMPTY rather than null when no row matches, so callers compare against
     * EMPTY.
     */
    override fun find(
        roomId: Long,
        accountId: Long,
    ): DraftChat {
        val result =
            (draftChatDataSource as DraftChatDataSourceImpl).database
                .query(
                    "SELECT * FROM draft_chats WHERE _id = ? AND accountId = ?",
                    arrayOf(roomId, accountId),
                ).use { cursor ->
                    val idIndex = cursor.getColumnIndexOrThrow("_id")
                    val messageIndex = cursor.getColumnIndexOrThrow("message")
                    // Only the first matching row is read; if there are no rows, result is null.
                    if (cursor.moveToFirst()) {
                        DraftChatResult(
                            roomId = cursor.getLong(idIndex),
                            message = cursor.getString(messageIndex),
                        )
                    } else {
                        null
                    }
                }
        return result?.let { DraftChat(it.roomId, it.message) } ?: DraftChat.EMPTY
    }

    /**
     * Returns early when find yields DraftChat.EMPTY, so no transaction is opened when no row
     * matches.
     */
    override suspend fun deleteByRoomId(
        roomId: Long,
        accountId: Long,
    ) = withContext(dispatcher) {
        if (find(roomId, accountId) == DraftChat.EMPTY) return@withContext
        val database = (draftChatDataSource as DraftChatDataSourceImpl).database
        // Because endTransaction sits in a finally block, the transaction is closed even if delete
        // throws; without setTransactionSuccessful it rolls back.
        database.beginTransaction()
        try {
            database.delete(
                "draft_chats",
                "_id = ? AND accountId = ?",
                arrayOf(roomId, accountId),
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads full rows but keeps only their ids. Duplicate ids collapse in the set, and an account
     * with no drafts gives an empty set.
     */
    override fun findIdsByAccountId(accountId: Long): Set<Long> {
        val results =
            (draftChatDataSource as DraftChatDataSourceImpl).database
                .query(
                    "SELECT * FROM draft_chats WHERE accountId = ?",
                    arrayOf(accountId),
                ).use { cursor ->
                    val idIndex = cursor.getColumnIndexOrThrow("_id")
                    val messageIndex = cursor.getColumnIndexOrThrow("message")
                    val list = ArrayList<DraftChatResult>()
                    // The cursor starts before the first row, so moveToNext visits every row,
                    // including the first.
                    while (cursor.moveToNext()) {
                        list.add(
                            DraftChatResult(
                                roomId = cursor.getLong(idIndex),
                                message = cursor.getString(messageIndex),
                            ),
                        )
                    }
                    list
                }
        return results.map { it.roomId }.toSet()
    }

    /**
     * Deletes every draft for the account in one transaction; when no rows match, nothing is
     * deleted and the transaction still commits.
     */
    override suspend fun clear(accountId: Long) =
        withContext(dispatcher) {
            val database = (draftChatDataSource as DraftChatDataSourceImpl).database
            database.beginTransaction()
            try {
                database.delete("draft_chats", "accountId = ?", arrayOf(accountId))
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
}
