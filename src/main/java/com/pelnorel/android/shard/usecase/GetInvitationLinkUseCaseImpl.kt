/*
 * Rejects blank link codes locally, and otherwise lets the repository build the invitation link.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository
import com.pelnorel.android.shard.model.InvitationLink

class GetInvitationLinkUseCaseImpl(
    private val roomRepository: RoomRepository,
) : GetInvitationLinkUseCase {
    override suspend fun getInvitationLink(linkCode: String): Result<InvitationLink> {
        // Empty or whitespace-only codes fail with IllegalArgumentException before the repository
        // is called.
        if (linkCode.isBlank()) {
            return Result.failure(IllegalArgumentException("Link Code is blank"))
        }
        return roomRepository.createInvitationLink(linkCode)
    }
}
