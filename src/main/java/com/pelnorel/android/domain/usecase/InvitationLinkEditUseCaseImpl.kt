/*
 * Checks a proposed room invitation link and saves a room's link settings, both by casting the
 * injected RoomRepository to RoomRepositoryImpl and calling it. Validation stops at the first
 * check that matches: blank input, input equal to the current link, input over 50 characters, then
 * a repository lookup for a link already in use.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class InvitationLinkEditUseCaseImpl(
    private val roomRepository: RoomRepository
) : InvitationLinkEditUseCase {
    override suspend fun saveRoomSetting(
        roomId: Long,
        linkEnabled: Boolean,
        invitationLink: String?,
        requestEnabled: Boolean?
    ) = (roomRepository as RoomRepositoryImpl)
        .saveRoomSetting(roomId, linkEnabled, invitationLink, requestEnabled)

    override suspend fun validateInvitationLink(
        input: String,
        currentLink: String?
    ): InvitationValidationResult {
        if (input.isBlank()) {
            return InvitationValidationResult.Empty
        }

        // This runs before the length check, so an unchanged link longer than 50 characters yields
        // NoChange.
        if (input == currentLink) {
            return InvitationValidationResult.NoChange
        }

        // A 51-character input returns TooLong without any repository lookup.
        if (input.length > 50) {
            return InvitationValidationResult.TooLong
        }

        // A failed lookup yields null and is reported as Error
        return when ((roomRepository as RoomRepositoryImpl).existLinkInvitation(input).getOrNull()) {
            false -> InvitationValidationResult.Valid
            true -> InvitationValidationResult.AlreadyUsed
            null -> InvitationValidationResult.Error
        }
    }
}
