/*
 * Shows room search results in a list and starts direct chats or pin changes from taps and
 * long-presses on them. Queries go from submitQuery into a shared flow, which is collected in a
 * main-thread coroutine scope that initializeEvent creates. Each query is searched on the injected
 * dispatcher, and the results then toggle the empty state and refill the adapter. The same scope
 * runs startDirectChat and the delayed pin actions, and cancelScope on detach stops all of them.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.adapter.RoomSearchAdapter
import com.pelnorel.android.shard.legacy.databinding.ViewRoomSearchBinding
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.viewmodel.RoomSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomSearchView constructor(context: Context) :
    Hilt_RoomSearchView(context, null, 0), RoomSearchAdapter.RoomSearchListener {
    private val activity: FragmentActivity = context as FragmentActivity
    /**
     * One replay slot with DROP_OLDEST means tryEmit always succeeds and a newer query replaces a
     * pending one. A new collector, after initializeEvent or retry, receives the last query again.
     */
    private val queryFlow = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Uses the main looper, so the delayed pin runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null before initializeEvent and after cancelScope. Callers use ?., so their work is skipped
     * while it is null.
     */
    internal var scope: CoroutineScope? = null
    /**
     * Last non-blank query. The pin and direct-chat paths submit it again to refresh the list.
     */
    internal var searchQuery = ""
    var onStartAction: (() -> Unit)? = null
    var onCompleteAction: (() -> Unit)? = null

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    internal val binding = DataBindingUtil.inflate<ViewRoomSearchBinding>(
        LayoutInflater.from(context),
        R.layout.view_room_search,
        this,
        true
    )

    /**
     * Scoped to the hosting activity, so the view model outlives this view.
     */
    internal val viewModel = ViewModelProvider(activity)[RoomSearchViewModel::class.java]

    private val adapter = RoomSearchAdapter(activity, this)

    /**
     * The context must implement SearchViewConnector and be a FragmentActivity, or construction
     * throws ClassCastException.
     */
    private val searchViewConnector = context as SearchViewConnector

    init {
        binding.roomSearchList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@RoomSearchView.adapter
        }

        initializeEvent()
    }

    internal fun cancelScope() {
        scope?.cancel()
        scope = null
    }

    internal fun initializeEvent() {
        // Cancels first so that repeated calls never leave two collectors on queryFlow.
        cancelScope()
        val scope = MainScope()

        // mapLatest cancels a search still running when a newer query arrives. flowOn moves only
        // searchRooms onto dispatcher, so onEach still updates views on the main thread.
        queryFlow
            .mapLatest { viewModel.roomListUseCase.searchRooms(it) }
            .flowOn(dispatcher)
            .onEach { rooms ->
                if (rooms.isEmpty()) {
                    binding.emptySearchBinding.root.visibility = View.VISIBLE
                    binding.roomSearchList.visibility = View.GONE

                    // The empty message stays hidden while the search box text is blank or the
                    // search view is null, even though the empty layout is shown.
                    val visibility =
                        if (searchViewConnector.getSearchView()?.query?.toString().orEmpty()
                                .isBlank()
                        ) View.GONE else View.VISIBLE
                    binding.emptySearchBinding.emptyMessage.visibility = visibility
                } else {
                    binding.emptySearchBinding.root.visibility = View.GONE
                    binding.roomSearchList.visibility = View.VISIBLE
                    binding.emptySearchBinding.emptyMessage.visibility = View.GONE
                }

                // Skips the refresh when the old list and the new results are both empty.
                if (adapter.roomList.isNotEmpty() || rooms.isNotEmpty()) {
                    adapter.roomList.clear()
                    adapter.roomList.addAll(rooms)
                    adapter.refresh()
                }
            }
            .retry {
                context.showNotice(false, R.string.empty_chat)
                logger.logWithError("RoomSearchView", throwable = it, shouldRecord = true)
                // Collecting again keeps later queries running; the failed query leaves the replay
                // cache so it is not searched again.
                queryFlow.resetReplayCache()
                // Returning true re-collects after every failure with no limit.
                true
            }
            .launchIn(scope)

        this.scope = scope
    }

    fun submitQuery(query: String) {
        // Blank queries are dropped, so searchQuery keeps its previous value.
        if (query.isNotBlank()) {
            searchQuery = query
            queryFlow.tryEmit(query)
        }
    }

    /**
     * Returns null when no scope is active.
     */
    fun startDirectChat(roomId: Long, isTapped: Boolean): Job? {
        return scope?.launch {
            onStartAction?.invoke()

            val result = viewModel.startDirectChat(roomId, isTapped)
            if (result.isFailure) {
                context.showNotice(false, R.string.empty_chat)
            }

            // With isTapped true, as on the long-press path, the search is rerun. Otherwise the
            // returned room id opens the timeline and is logged.
            result.getOrNull()?.let {
                if (isTapped) {
                    // Refresh the search results
                    submitQuery(searchQuery)
                } else {
                    activity.startActivity(TimelineActivity.createIntent(activity, roomId = it))
                    (viewModel.tracker as TrackerImpl).sendLog(roomId = it, message = "search_tap_room")
                }
            }

            onCompleteAction?.invoke()
        }
    }

    override fun onRoomClick(room: Room) {
        startDirectChat(room.roomId, false)
    }

    /**
     * As on the room list: the pin icon animates, then the room is pinned or unpinned after 420 ms
     * for a pinned room and 540 ms for an unpinned one.
     */
    override fun onPinLongClick(room: Room, imageView: ImageView) {
        (imageView.drawable as? AnimationDrawable)?.start()
        // For example, a sticky room runs its action after 420 ms, while its pin animation plays.
        handler.postDelayed(RoomLongClickRunnable(this, room), if (room.isSticky) 420L else 540L)
    }

    override fun onDetachedFromWindow() {
        // Stops the collector and launched jobs. Later calls to startDirectChat then return null.
        cancelScope()
        super.onDetachedFromWindow()
    }

    companion object

    /**
     * Implemented by the hosting context. A null search view is treated as an empty query.
     */
    interface SearchViewConnector {
        fun getSearchView(): SearchView?
    }
}
