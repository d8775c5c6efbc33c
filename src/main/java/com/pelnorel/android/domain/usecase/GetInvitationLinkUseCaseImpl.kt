/*
 * Rejects blank link codes locally; any other code goes to the repository's getInvitationLinkInfo,
 * whose Result is returned as is.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class GetInvitationLinkUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetInvitationLinkUseCase {

    override suspend fun execute(linkCode: String) =
        if (linkCode.isBlank()) {
            // Whitespace-only codes such as "  " also fail here and never reach the repository.
            Result.failure(IllegalArgumentException("Link Code is blank"))
        } else {
            (roomRepository as RoomRepositoryImpl).getInvitationLinkInfo(linkCode)
        }
}
