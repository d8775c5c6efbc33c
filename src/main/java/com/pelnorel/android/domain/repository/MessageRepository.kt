/*
 * Searches messages by a query, optionally narrowed by a nullable roomId.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.SearchMessageInfo

interface MessageRepository {
    suspend fun searchMessage(query: String, roomId: Long?): Result<SearchMessageInfo>
}
