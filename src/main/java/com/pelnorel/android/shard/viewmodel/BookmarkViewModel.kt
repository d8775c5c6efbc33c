/*
 * Drives a bookmark list screen by fetching, paging, refreshing and deleting bookmarks through the
 * use cases, and reports failures on errorEvents and offline state on connectionOfflineEvents.
 * Once networkMonitoring is assigned, launchNetworkListener reacts to each reconnect by retrying a
 * pending first load and any requested paging. onResume marks the first load as pending again, so
 * the next reconnect reloads the list; when offline it loads stored data right away. When the plan
 * limits browsable messages, each online load or refresh also loads the limited bookmark count.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.usecase.BookmarkUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.MessageLimitationUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.receiver.NetworkMonitoring
import com.pelnorel.android.shard.tracker.BookmarkTracker
import com.pelnorel.android.shard.usecase.BookmarkListUseCase
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class BookmarkViewModel(
    internal val bookmarkListUseCase: BookmarkListUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val messageLimitationUseCase: MessageLimitationUseCase,
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    multiAccountUseCase: MultiAccountUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    val bookmarkTracker: BookmarkTracker,
    internal val logger: Logger
) : ViewModel() {
    /**
     * Holds string resource ids. With no replay or buffer, an emission made while nothing collects
     * is dropped, and emit suspends until every current collector has taken it.
     */
    val connectionOfflineEvents = MutableSharedFlow<Int>()
    /**
     * The first id is the dialog title and the second is the dialog message.
     */
    val errorEvents = MutableSharedFlow<Pair<Int, Int>>()

    /**
     * This is read once at construction, so an account switch later does not change it.
     */
    val accountId = multiAccountUseCase.getCurrentAccountId()

    /**
     * This must be set before launchNetworkListener runs; while it is null, that call returns at
     * once without listening.
     */
    var networkMonitoring: NetworkMonitoring? = null
    /**
     * The number of bookmarks the message limitation hides, collected eagerly in viewModelScope;
     * null means no count has been loaded yet.
     */
    val bookmarkFlow =
        bookmarkListUseCase.bookmarkFlow()
            .distinctUntilChanged()
            .stateIn<Int?>(viewModelScope, SharingStarted.Eagerly, null)

    suspend fun deleteBookmark(roomId: Long, messageId: String) {
        try {
            bookmarkUseCase.deleteBookmark(roomId, messageId)
        } catch (e: Throwable) {
            errorEvents.emit(
                Pair(
                    R.string.delete_bookmark_failed_dialog_title,
                    R.string.try_later_dialog_message
                )
            )
            logger.logWithError("BookmarkViewModel", e, false)
        }
    }

    /**
     * Guards only the online path. A second online call that arrives while one is suspended
     * returns immediately instead of fetching again.
     */
    private var loading = false

    suspend fun getBookmarks(isOffline: Boolean) {
        if (isOffline) {
            bookmarkListUseCase.getBookmarks(true)
        } else {
            if (loading) return
            loading = true
            try {
                try {
                    bookmarkListUseCase.getBookmarks(false)
                    // This is cleared only after a successful fetch, so a failed first load is
                    // retried on the next reconnect.
                    initialLoadPending = false
                } catch (e: Throwable) {
                    errorEvents.emit(
                        Pair(
                            R.string.bookmark_list_fetch_error,
                            R.string.try_later_dialog_message
                        )
                    )
                    logger.logWithError(TAG, e, false)
                }
                // Runs even when the fetch failed. An exception here is not caught locally; it
                // reaches the caller after finally has reset loading.
                if (hasMessageLimit()) {
                    bookmarkListUseCase.loadLimitedBookmarkCount()
                }
            } finally {
                // Without this reset, a throw from the limit check or the count load would make
                // every later online load return early.
                loading = false
            }
        }
    }

    /**
     * A null limitation gives false. A limitation with only a day limit, and no count limit, still
     * gives true.
     */
    suspend fun hasMessageLimit(): Boolean {
        return messageLimitationUseCase.getLimitation()?.run {
            browsableMessageCountLimit != null || browsableMessageDayLimit != null
        } ?: false
    }

    suspend fun isUserBelongToFreePlan(): Boolean {
        return getCurrentPlanUseCase.getCurrentPlan() is Plan.Free
    }

    /**
     * Nothing in this class resets it, so each reconnect while it is true calls loadMore again.
     */
    var needsLoadMore = false
    private var initialLoadPending = true

    suspend fun launchNetworkListener() {
        // Only true values pass, so disconnects are ignored. Errors from getBookmarks or loadMore
        // reach catch, which logs them and ends listening. collect suspends for as long as the
        // flow is active.
        networkMonitoring?.isConnected
            ?.filter { it }
            ?.onEach {
                if (initialLoadPending) {
                    getBookmarks(isOffline = false)
                }
                if (needsLoadMore) {
                    loadMore()
                }
            }
            ?.catch { e ->
                logger.logWithError(TAG, e, false)
            }
            ?.collect()
    }

    suspend fun loadMore() {
        try {
            bookmarkListUseCase.loadBookmarks(false)
        } catch (e: Throwable) {
            errorEvents.emit(
                Pair(
                    R.string.bookmark_list_fetch_error,
                    R.string.try_later_dialog_message
                )
            )
            logger.logWithError(TAG, e, false)
        }
    }

    suspend fun onResume() {
        // Setting this before the availability check lets the listener's next connected value
        // reload the list while online.
        initialLoadPending = true
        // While online the network listener loads the list; offline it is loaded here and the offline state is reported.
        if (!networkAvailabilityChecker.isAvailable) {
            try {
                // The offline path leaves loading and initialLoadPending untouched.
                getBookmarks(true)
            } catch (e: Throwable) {
                logger.logWithError(TAG, e, false)
            }
            connectionOfflineEvents.emit(R.string.connection_offline)
        }
    }

    suspend fun onUpdateEvent(
        updateEvent: UpdateEvent,
        onRoomListUpdate: (List<Room>) -> Unit,
        onUserListUpdate: (List<User>) -> Unit
    ) {
        // Otherwise, only the listed rooms and users are looked up, and an empty list skips its
        // callback.
        if (updateEvent.refreshAll) {
            // Suspends until the refresh, including its error and offline events, completes.
            refreshBookmarks()
        } else {
            if (updateEvent.updateRoomList.isNotEmpty()) {
                onRoomListUpdate(bookmarkListUseCase.getRooms(updateEvent.updateRoomList))
            }
            if (updateEvent.updateUserList.isNotEmpty()) {
                onUserListUpdate(bookmarkListUseCase.getUsers(updateEvent.updateUserList))
            }
        }
    }

    /**
     * Unlike getBookmarks, this checks availability itself and is not guarded by loading. A
     * failure in the count load is reported like a failure in the fetch.
     */
    suspend fun refreshBookmarks() {
        if (networkAvailabilityChecker.isAvailable.not()) {
            connectionOfflineEvents.emit(R.string.connection_offline)
        } else {
            try {
                bookmarkListUseCase.loadBookmarks(true)
                if (hasMessageLimit()) {
                    bookmarkListUseCase.loadLimitedBookmarkCount()
                }
            } catch (e: Throwable) {
                errorEvents.emit(
                    Pair(
                        R.string.bookmark_list_fetch_error,
                        R.string.try_later_dialog_message
                    )
                )
                logger.logWithError(TAG, e, false)
            }
        }
    }

    companion object {
        private const val TAG = "BookmarkViewModel"
    }
}
