/*
 * Backs a screen of requests to join a room, using the room id stored in saved state under
 * ROOM_ID. createMemberRequestList loads the requests into requestListFlow. acceptRequest and
 * rejectRequest check the network, send a tracking event and run the matching use case.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.joinrequest.GetJoinRequestsUseCase
import com.pelnorel.android.domain.usecase.AcceptRequestToRoomUseCase
import com.pelnorel.android.domain.usecase.RejectRequestToRoomUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.adapter.MemberRequestListAdapter
import com.pelnorel.android.tracker.generated.MemberRequestTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MemberRequestListViewModel(
  private val acceptRequestUseCase: AcceptRequestToRoomUseCase,
  private val rejectRequestUseCase: RejectRequestToRoomUseCase,
  private val getJoinRequestsUseCase: GetJoinRequestsUseCase,
  private val networkAvailabilityChecker: NetworkAvailabilityChecker,
  savedStateHandle: SavedStateHandle,
  trackingService: TrackingService
) :
  ViewModel() {
  private val savedStateHandle: SavedStateHandle = savedStateHandle

  /**
   * Read on every access. It throws IllegalStateException if saved state holds no Long under
   * ROOM_ID, so each method that uses it needs that entry present.
   */
  private val roomId: Long
    get() = checkNotNull(savedStateHandle.get<Long>(RoomId))

  private val memberRequestTracker = MemberRequestTracker(trackingService)

  /** The screen tracks its taps through this tracker's service, with the room as the value. */
  internal val tracker: MemberRequestTracker get() = memberRequestTracker

  fun trackingId(): Long = roomId

  fun createMemberRequestList() {
    viewModelScope.launch {
      // Each call reloads the list and replaces the previous one, and the work is cancelled when
      // the view model is cleared.
      val joinRequestList = getJoinRequestsUseCase.execute(roomId = roomId)
      val memberRequestList =
        joinRequestList.map { MemberRequestListAdapter.MemberRequest(it.userId, it.name, it.avatarUrl) }
      requestListFlow.emit(memberRequestList)
    }
  }

  /**
   * Null means not loaded yet, while an empty list means loaded with no requests. The filtered
   * flow hides that initial null.
   */
  val requestListFlow: MutableStateFlow<List<MemberRequestListAdapter.MemberRequest>?> = MutableStateFlow(null)
  val filteredRequestListFlow: Flow<List<MemberRequestListAdapter.MemberRequest>> =
    requestListFlow.filterNotNull()

  suspend fun acceptRequest(initializationMessage: String, memberUserIdList: List<Long>) {
    // The offline check runs before tracking, so no accept event is sent while offline.
    if (networkAvailabilityChecker.isAvailable.not()) {
      throw IllegalStateException("Currently offline")
    }
    memberRequestTracker.sendAccept(roomId)
    // A failed result is rethrown to the caller after the tracking event has already gone out.
    acceptRequestUseCase.execute(roomId, memberUserIdList, initializationMessage).getOrThrow()
  }

  suspend fun rejectRequest(memberUserIdList: List<Long>) {
    if (networkAvailabilityChecker.isAvailable.not()) {
      throw IllegalStateException("Currently offline")
    }
    memberRequestTracker.sendReject(roomId)
    // As with accept, the reject event is sent before the use case runs, and a failed result is
    // thrown to the caller.
    rejectRequestUseCase.execute(roomId, memberUserIdList).getOrThrow()
  }
  companion object {
    private const val RoomId = "ROOM_ID"
  }
}
