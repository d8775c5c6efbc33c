/*
 * Checks and saves a room's invitation link, reading the room id from the SavedStateHandle.
 * checkInvitationLink trims the new link and asks the use case to validate it against the current
 * one. It maps each validation outcome to an InvitationLinkResult, except Error, which throws.
 * updateRoomInvitationLink checks the network first, then records a tracking event, then saves the
 * room setting through the use case. Offline and failed saves are reported as
 * InvitationLinkEditException subtypes rather than as return values.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.InvitationLinkEditUseCase
import com.pelnorel.android.domain.usecase.InvitationLinkEditUseCaseImpl
import com.pelnorel.android.domain.usecase.InvitationValidationResult
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.UserActionTrackingService
import com.pelnorel.android.shard.application.UserActionTrackingServiceImpl
import com.pelnorel.android.shard.application.invitation.InvitationLinkHintProvider
import com.pelnorel.android.shard.application.invitation.InvitationLinkHintProviderImpl

class InvitationLinkEditViewModel(
    invitationLinkEditUseCase: InvitationLinkEditUseCaseImpl,
    invitationLinkHintProvider: InvitationLinkHintProviderImpl,
    userActionTrackingService: UserActionTrackingServiceImpl,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val invitationLinkEditUseCase: InvitationLinkEditUseCase = invitationLinkEditUseCase
    internal val invitationLinkHintProvider: InvitationLinkHintProvider = invitationLinkHintProvider
    internal val userActionTrackingService: UserActionTrackingService = userActionTrackingService

    /**
     * Returns -1 when no room id is stored under ROOM_ID.
     */
    fun getRoomId(): Long = savedStateHandle.get<Long>(ROOM_ID) ?: INVALID_ROOM_ID

    suspend fun checkInvitationLink(
        newInvitationLink: String,
        currentInvitationLink: String
    ): InvitationLinkResult {
        // Only the new link is trimmed; the current link is passed to the use case unchanged.
        val link = newInvitationLink.trim()
        // The second value is a result code; 999 marks a result without a specific reason
        return when (invitationLinkEditUseCase.validateInvitationLink(
            link,
            currentInvitationLink
        )) {
            InvitationValidationResult.Empty -> InvitationLinkResult(
                false,
                999
            )
            InvitationValidationResult.TooLong -> InvitationLinkResult(
                false,
                1
            )
            InvitationValidationResult.AlreadyUsed -> InvitationLinkResult(
                false,
                0
            )
            InvitationValidationResult.Valid -> InvitationLinkResult(
                true,
                999
            )
            InvitationValidationResult.NoChange -> InvitationLinkResult(
                true,
                3
            )
            // This outcome throws instead of returning a result, so callers must catch it.
            InvitationValidationResult.Error -> {
                throw ExistInvitationLinkException()
            }
        }
    }

    suspend fun updateRoomInvitationLink(
        needAdmin: Boolean,
        invitationLink: String?,
        needApproval: Boolean?
    ) {
        // This check comes first, so when offline neither the tracking event nor the save runs.
        if (!networkAvailabilityChecker.isAvailable) {
            throw InvitationLinkEditException.Offline()
        }

        // getRoomId reads the handle on each call, here and again for the save.
        userActionTrackingService.track(
            getRoomId(),
            "room_setting_send_invitation_link_setting"
        )
        val result = invitationLinkEditUseCase.saveRoomSetting(
            getRoomId(),
            needAdmin,
            invitationLink,
            needApproval
        )

        // A successful save returns nothing, and a failed one is turned into an exception.
        if (result.isFailure) {
            throw InvitationLinkEditException.Failure()
        }
    }

    /**
     * isValidate is true only for Valid and NoChange.
     */
    data class InvitationLinkResult(
        val isValidate: Boolean,
        val resultText: Int
    ) {
        companion object
    }

    companion object {
        private const val ROOM_ID = "ROOM_ID"
        private const val INVALID_ROOM_ID = -1L
    }
}
