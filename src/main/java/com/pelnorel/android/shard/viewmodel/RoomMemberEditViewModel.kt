/*
 * Holds the screen state for editing a room's members and forwards loading and saving to a use
 * case. Plain mutable flags record loading, searching and whether the last fetch was empty.
 * `roomId` is read from the SavedStateHandle on every access. Saving is refused with an OFFLINE
 * failure before the use case is reached when no network is available.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.error.RoomMemberEditException
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.RoomMemberEditUseCaseImpl

class RoomMemberEditViewModel internal constructor(
    internal val roomMemberEditUseCase: RoomMemberEditUseCaseImpl,
    internal val multiAccountUseCase: MultiAccountUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    internal val tracker: Tracker
) : ViewModel() {

    companion object

    /**
     * Shared with `isSaving`, which reads and writes this same field.
     */
    var isLoading: Boolean = false
    var hasNoMembers: Boolean = false
    /** Unsaved role changes (DialogActionClickListener sets isLoading on each). */
    var isSaving: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    var isSearching: Boolean = false
    val roomId: Long
        get() {
            // Falls back to 0 when ROOM_ID is absent from the saved state.
            return savedStateHandle.get<Long>("ROOM_ID") ?: 0L
        }

    suspend fun members() =
        roomMemberEditUseCase.getMembers().also {
            // Recomputed on every fetch, so an empty list sets it to true and a later non-empty
            // one clears it.
            hasNoMembers = it.isEmpty()
        }

    suspend fun updateRoomMember() =
        if (!networkAvailabilityChecker.isAvailable) {
            Result.failure(RoomMemberEditException(RoomMemberEditException.ErrorCode.OFFLINE))
        } else {
            roomMemberEditUseCase.updateRoomMember()
        }
}
