/*
 * Contract for loading the profile data of users referenced by a room's messages.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Message

interface FetchAdditionalUserInformationUseCase {
    suspend fun fetchAdditionalUserInformation(roomId: Long, messages: List<Message>): Result<Unit>
}
