/*
 * Declares one suspend message search returning Result, with a nullable roomId.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.domainservice.ApiService

interface MessageRepository {
    suspend fun searchMessages(query: String, roomId: Long?): Result<ApiService.SearchMessageInfo>
}
