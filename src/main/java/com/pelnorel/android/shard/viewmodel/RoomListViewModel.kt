/*
 * Exposes the room list, direct-chat start and room sticking as suspend calls that forward to use
 * cases, plus a review-prompt state that `onStart` computes. `getRooms` turns its arguments and a
 * stored ad preference into a filter request. `onStart` reads the current plan and a stored review
 * flag through the concrete repository and data source classes behind the injected use case. It
 * then publishes the result into a state flow that the screen sees only through
 * `filteredReviewDisplayState`.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.datasource.local.reviewpromotion.ReviewPromotionDataSourceImpl
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomFilterInfo
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.review.PlayStoreReviewDisplayState
import com.pelnorel.android.domain.usecase.IsDisplayPlayStoreReviewUseCase
import com.pelnorel.android.domain.usecase.IsDisplayPlayStoreReviewUseCaseImpl
import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveDisplayPlayStoreReviewUseCase
import com.pelnorel.android.domain.usecase.SaveReviewLastDisplayTimeUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.repository.datasource.reviewpromotion.PlayStoreReviewRepositoryImpl
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl
import com.pelnorel.android.shard.usecase.StickRoomUseCaseImpl
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.tracker.generated.RoomListTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class RoomListViewModel(
    internal val roomListUseCase: RoomListUseCaseImpl,
    private val stickRoomUseCase: StickRoomUseCaseImpl,
    internal val messageLimitationUseCase: MessageLimitationUseCaseImpl,
    private val isDisplayPlayStoreReviewUseCase: IsDisplayPlayStoreReviewUseCase,
    private val saveDisplayPlayStoreReviewUseCase: SaveDisplayPlayStoreReviewUseCase,
    private val saveReviewLastDisplayTimeUseCase: SaveReviewLastDisplayTimeUseCase,
    trackingService: TrackingService,
    private val sharedPreferences: SharedPreferences,
    internal val messageLimitTracker: MessageLimitTracker,
    internal val tracker: Tracker,
    private val cwDateUtils: CwDateUtils
) : ViewModel() {

    /**
     * Starts as NotApplicable and changes only when `onStart` emits; being a StateFlow, emitting a
     * value equal to the current one reaches no collector.
     */
    private val _reviewDisplayState = MutableStateFlow<PlayStoreReviewDisplayState>(PlayStoreReviewDisplayState.NotApplicable)
    /**
     * Lets through only Available, so the initial NotApplicable and any NotAvailable never reach
     * collectors. A second `onStart` that again yields Available emits nothing new, because
     * StateFlow drops equal values.
     */
    val filteredReviewDisplayState = _reviewDisplayState.filter {
        (it is PlayStoreReviewDisplayState.Applicable.Available)
    }

    /**
     * Built once from the constructor's `trackingService`, which is not kept as a property.
     */
    internal val roomListTracker = RoomListTracker(trackingService)

    /**
     * The stored IS_SHOW_AD preference is inverted before it is passed, so a missing key (default
     * false) sends true.
     */
    suspend fun getRooms(showMode: Int, categoryId: Long?) =
        roomListUseCase.getRooms(
            RoomFilterInfo(
                showMode,
                categoryId
            ),
            !sharedPreferences.getBoolean("IS_SHOW_AD", false),
            7
        )

    /**
     * Launches in viewModelScope, so the check is cancelled with the ViewModel and may finish
     * after `onStart` returns.
     */
    fun onStart() {
        viewModelScope.launch {
            // Requires the injected use case, its plan repository, its review repository and that
            // repository's data source to be the Impl classes; otherwise these casts throw
            // ClassCastException inside the coroutine.
            val useCase = isDisplayPlayStoreReviewUseCase as IsDisplayPlayStoreReviewUseCaseImpl
            val plan = (useCase.planRepository as PlanRepositoryImpl).getPlan()
            // Outside the free plan, the stored flag decides whether the review prompt is available
            val state = if (plan !is Plan.Free && plan.permissions.inAppReviewActivated) {
                val dataSource = (useCase.playStoreReviewRepository as PlayStoreReviewRepositoryImpl).reviewPromotionDataSource
                        as ReviewPromotionDataSourceImpl
                // A missing REVIEW_DISPLAY_FLAG reads as false and yields NotAvailable.
                if (dataSource.reviewPromotionPreferences.getBoolean("REVIEW_DISPLAY_FLAG", false)) {
                    PlayStoreReviewDisplayState.Applicable.Available
                } else {
                    PlayStoreReviewDisplayState.Applicable.NotAvailable
                }
            } else {
                // Free plans and plans without in-app review both end here.
                PlayStoreReviewDisplayState.NotApplicable
            }
            _reviewDisplayState.emit(state)
        }
    }

    suspend fun startDirectChat(roomId: Long, isProcess: Boolean) =
        roomListUseCase.startDirectChat(roomId, isProcess)

    suspend fun stickRoom(room: Room) = stickRoomUseCase.execute(room)
}
