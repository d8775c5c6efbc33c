/*
 * Checks an edited invitation link code with cheap local tests first, calling the repository only
 * when they pass. Saving hands every argument straight to the repository and returns its Result
 * unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class InvitationLinkEditUseCaseImpl(
    private val roomRepository: RoomRepository
) : InvitationLinkEditUseCase {

    override suspend fun validateInvitationLink(
        linkCode: String,
        currentLinkCode: String
    ): InvitationValidationResult {
        // The blank test comes first, so an empty or whitespace code returns Empty even when the
        // saved code is blank too.
        if (linkCode.isBlank()) {
            return InvitationValidationResult.Empty
        }

        if (linkCode == currentLinkCode) {
            return InvitationValidationResult.NoChange
        }

        // Length counts UTF-16 chars, so 50 passes and 51 returns TooLong. Only codes that are
        // non-blank, changed and 50 chars or fewer reach the repository.
        if (linkCode.length > 50) {
            return InvitationValidationResult.TooLong
        }

        // If checkRoomName returns true the result is AlreadyUsed, and if false it is Valid. Any
        // failure becomes Error, and its exception is dropped.
        return roomRepository.checkRoomName(linkCode).fold(
            onSuccess = { alreadyUsed ->
                when {
                    alreadyUsed -> InvitationValidationResult.AlreadyUsed
                    else -> InvitationValidationResult.Valid
                }
            },
            onFailure = {
                InvitationValidationResult.Error
            }
        )
    }

    override suspend fun saveRoomSetting(
        roomId: Long,
        accepted: Boolean,
        linkCode: String,
        force: Boolean?
    ): Result<Boolean> {
        return roomRepository.updateRoomSetting(
            roomId = roomId,
            accepted = accepted,
            linkCode = linkCode,
            force = force
        )
    }
}
