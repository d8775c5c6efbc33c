/*
 * Saves a room's link settings, with nullable link text and request flag, and validates new link
 * input against the current link.
 */
package com.pelnorel.android.domain.usecase

interface InvitationLinkEditUseCase {
    suspend fun saveRoomSetting(
        roomId: Long,
        linkEnabled: Boolean,
        invitationLink: String?,
        requestEnabled: Boolean?
    ): Result<Boolean>

    suspend fun validateInvitationLink(
        input: String,
        currentLink: String?
    ): InvitationValidationResult

    companion object
}
