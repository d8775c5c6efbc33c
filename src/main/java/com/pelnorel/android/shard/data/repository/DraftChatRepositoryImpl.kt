/*
 * Saves a draft through DraftChatDataStore, then marks that chat in RoomDao as having a draft.
 * Both are called as singletons rather than injected.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.shard.dao.RoomDao
import com.pelnorel.android.shard.dao.datastore.DraftChatDataStore
import com.pelnorel.android.shard.domain.repository.DraftChatRepository
import com.pelnorel.android.shard.model.DraftChat

class DraftChatRepositoryImpl: DraftChatRepository {
    override fun saveDraftChat(chat: DraftChat) {
        DraftChatDataStore.saveDraft(chat)
        RoomDao.setHasDraftMessage(chat.chatId, true)
    }
}
