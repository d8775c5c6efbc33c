/*
 * Writes one draft message into the draft_chats table inside a database transaction, storing the
 * room id as the row key alongside the account id.
 */
package com.pelnorel.android.datasource.local.draftchat

import android.content.ContentValues

import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnorel.android.datasource.local.db.insert

import com.pelnorel.android.repository.datasource.draftchat.DraftChatDataSource
import com.pelnorel.android.repository.datasource.draftchat.DraftChatResult

class DraftChatDataSourceImpl(
    internal val database: SupportSQLiteDatabase
) : DraftChatDataSource {

    fun saveDraftChat(draftChat: DraftChatResult, accountId: Long) {
        with(database) {
            beginTransaction()
            val result = ContentValues().apply {
                put("_id", draftChat.roomId)
                put("accountId", accountId)
                put("message", draftChat.message)
            }
            // The finally block always calls endTransaction, even when insert throws. If
            // setTransactionSuccessful was never reached, the transaction is rolled back instead
            // of committed.
            try {
                insert(DRAFT_CHATS, result)
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    companion object {
        private const val DRAFT_CHATS = "draft_chats"
    }
}
