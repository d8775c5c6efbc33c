/*
 * Declares one synchronous, non-suspending save of a DraftChat with no return value.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.DraftChat

interface DraftChatRepository {

    fun saveDraftChat(draftChat: DraftChat)
}
