/*
 * Wraps the live-session use cases for one screen. Each suspending call first checks network
 * availability and throws IllegalStateException when offline. Otherwise it unwraps the use case's
 * Result with getOrThrow, so callers handle failures as exceptions. Session details such as
 * roomId, sessionId, liveUrl and liveToken are plain mutable fields that callers set. roomName
 * reads roomId again on every access. No call order is enforced here.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.usecase.ConfirmPelnorelLiveLeavingUseCase
import com.pelnorel.android.domain.usecase.FetchPelnorelLiveJoinableUseCase
import com.pelnorel.android.domain.usecase.FetchPelnorelLiveVideoLimitUseCase
import com.pelnorel.android.domain.usecase.GetRoomNameUseCase
import com.pelnorel.android.domain.usecase.IsPelnorelLiveLeavingMessageShownUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.ReceivePelnorelLiveUseCase
import com.pelnorel.android.domain.usecase.StartPelnorelLiveUseCase
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.tracker.Tracker

class CwLiveViewModel(
    val getRoomNameUseCase: GetRoomNameUseCase,
    val startPelnorelLiveUseCase: StartPelnorelLiveUseCase,
    val fetchPelnorelLiveJoinableUseCase: FetchPelnorelLiveJoinableUseCase,
    val fetchPelnorelLiveVideoLimitUseCase: FetchPelnorelLiveVideoLimitUseCase,
    val receivePelnorelLiveUseCase: ReceivePelnorelLiveUseCase,
    val confirmPelnorelLiveLeavingUseCase: ConfirmPelnorelLiveLeavingUseCase,
    val isPelnorelLiveLeavingMessageShownUseCase: IsPelnorelLiveLeavingMessageShownUseCase,
    val networkAvailabilityChecker: NetworkAvailabilityChecker,
    val tracker: Tracker,
    multiAccountUseCase: MultiAccountUseCase,
) : ViewModel() {

    /**
     * Read once when the view model is built, so it does not follow a later change of the current
     * account.
     */
    val accountId = multiAccountUseCase.getCurrentAccountId()

    /**
     * These fields start at zero or empty and stay that way until a caller assigns them, since
     * this class never writes them itself.
     */
    var startedAt: Long = 0
    var roomId: Long = 0
    var sessionId: String = ""
    var liveUrl: String = ""
    var liveToken: String = ""

    /**
     * The room's name, or a failure when the room is not known here.
     */
    val roomName: Result<String>
        get() = getRoomNameUseCase(roomId)

    /**
     * The roomId parameter shadows the roomId field, so this call neither reads nor changes the
     * stored room.
     */
    suspend fun fetchVideoLimit(roomId: Long, start: CwLiveStart) =
        if (networkAvailabilityChecker.isAvailable) {
            fetchPelnorelLiveVideoLimitUseCase.fetchPelnorelLiveVideoLimit(roomId, start).getOrThrow()
        } else {
            throw IllegalStateException("Currently offline")
        }

    suspend fun fetchJoinable(
        liveId: String,
        video: Boolean,
    ) = if (networkAvailabilityChecker.isAvailable) {
        fetchPelnorelLiveJoinableUseCase.fetchPelnorelLiveJoinable(liveId, video).getOrThrow()
    } else {
        throw IllegalStateException("Currently offline")
    }

    suspend fun start(
        roomId: Long,
        members: List<Long>,
        videoMuted: Boolean,
    ) = if (networkAvailabilityChecker.isAvailable) {
        // members goes through toList, so the use case gets its own list, not the caller's list
        // object.
        startPelnorelLiveUseCase.execute(roomId, members.toList(), videoMuted).getOrThrow()
    } else {
        throw IllegalStateException("Currently offline")
    }

    /**
     * Unlike the other calls, this returns Unit: any success value is dropped and only failures
     * surface.
     */
    suspend fun receive(liveId: String) {
        if (networkAvailabilityChecker.isAvailable) {
            receivePelnorelLiveUseCase.execute(liveId).getOrThrow()
        } else {
            throw IllegalStateException("Currently offline")
        }
    }
}
