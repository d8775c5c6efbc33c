/*
 * Shows the user's rooms in a list that can be pulled to refresh, with a notice about
 * message-sending limits, a menu for search and adding rooms or contacts, and long-press pinning
 * that can be undone. onViewCreated wires the views, the menu and three flows bound to the view
 * lifecycle: update events, in-app update availability and review prompts. refreshRoomsList is the
 * central reload path. It reads the saved filter from the repository, calls filterRooms to load
 * the rooms and feed the adapter, and then calls updateEmptyState to switch between the list and
 * the empty layout. Pin changes, forced syncs and direct-chat creation all reload through this
 * path. Most work is launched with launchFragmentWhenStarted, so it waits until the fragment has
 * started.
 */
package com.pelnorel.android.shard.fragment

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomListItem
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateAvailabilityEventReceiver
import com.pelnorel.android.feature.inappupdate.ui.InAppUpdateEventHandler
import com.pelnorel.android.feature.inappupdate.ui.InAppUpdateTriggerScreen
import com.pelnorel.android.shard.activity.ContactAddActivity
import com.pelnorel.android.shard.activity.RoomAddActivity
import com.pelnorel.android.shard.activity.SearchActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.adapter.RoomListAdapter
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationBottomSheet
import com.pelnorel.android.shard.fragment.internal.ToolbarSettings
import com.pelnorel.android.shard.legacy.databinding.FragmentRoomListBinding
import com.pelnorel.android.shard.tracker.MessageLimitTrackerImpl
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.RoomListViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A Hilt-injected fragment that receives row clicks and long presses from RoomListAdapter,
 * pull-to-refresh from both swipe layouts, and in-app update triggers for the room list screen.
 */
@AndroidEntryPoint
class RoomListFragment : Hilt_RoomListFragment(),
    RoomListAdapter.RoomListListener,
    SwipeRefreshLayout.OnRefreshListener,
    InAppUpdateTriggerScreen.RoomList {

    /**
     * A marker interface that the host activity must implement, or onViewCreated throws
     * IllegalArgumentException.
     */
    interface RoomListEventListener

    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var inAppUpdateAvailabilityEventReceiver: InAppUpdateAvailabilityEventReceiver

    @Inject
    lateinit var inAppUpdateEventHandler: InAppUpdateEventHandler

    /**
     * Null once the view is gone. Code that can run after the view is destroyed reads this field
     * instead of binding, which would throw from checkNotNull.
     */
    private val _binding: FragmentRoomListBinding? by dataBinding()

    internal val binding: FragmentRoomListBinding
        get() = checkNotNull(_binding)

    // UI
    private lateinit var targetActivity: FragmentActivity
    /**
     * This is the host activity itself. onRefresh also casts it to TopActivity, so pull-to-refresh
     * needs a TopActivity host.
     */
    private lateinit var listener: RoomListFragment.RoomListEventListener
    private lateinit var adapter: RoomListAdapter
    /**
     * Kept in a field so that onDestroyView can remove the same instance that was registered.
     */
    private lateinit var limitedHeaderLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    // Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Scoped to this fragment, so it survives view recreation while the fragment lives.
     */
    private val viewModel: RoomListViewModel by viewModels()

    /**
     * The order matters here: the adapter must be attached before refreshRoomsList, and the flows
     * are collected only while the view lifecycle is at least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        targetActivity = requireActivity()
        // Fails fast when the host does not implement the listener, before any view wiring
        // happens.
        listener = targetActivity as? RoomListEventListener
            ?: throw IllegalArgumentException(
                "Context must be implements RoomListEventListener"
            )
        (targetActivity as? TopActivity)?.applyToolbarSettings(ToolbarSettings.ROOM_LIST)

        // メッセージ送信制限の告知をタップしたら詳細シートを表示する
        binding.limitedHeader.root.setOnClickListener {
            showMessageLimitationSheet()
        }

        binding.emptyLimitedHeader.root.setOnClickListener {
            showMessageLimitationSheet()
        }

        // 詳細シートからの結果を受けて告知の表示を更新する
        childFragmentManager.setFragmentResultListener(
            MessageLimitationBottomSheet.REQUEST_KEY,
            this
        ) { _, _ ->
            launchFragmentWhenStarted {
                // Called when the limitation sheet returns a result. It re-reads visibility and
                // shows or hides both notices.
                refreshMessageLimitationHeader()
            }
        }

        // If the header measures 48 px and is visible, the list gets 48 px of bottom padding. If
        // the header is GONE, the padding goes back to 0. Null bindings make this do nothing.
        limitedHeaderLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // 告知の高さが確定したタイミングでその分のpaddingをリストに加える
            _binding?.roomListView?.updatePadding(
                bottom = _binding?.limitedHeader?.root?.takeIf { it.visibility != View.GONE }?.height ?: 0
            )
        }
        binding.limitedHeader.root.viewTreeObserver.addOnGlobalLayoutListener(limitedHeaderLayoutListener)

        // The header view event is sent once per view creation, after the fragment starts, and
        // only when the use case says the notice is visible.
        launchFragmentWhenStarted {
            // 送信制限の告知が表示される場合は表示イベントを送る
            if (viewModel.messageLimitationUseCase.isVisibleMessageLimitationHeader()) {
                (viewModel.roomListTracker.trackingService as TDTrackingService).trackEventWithValue(
                    "room_show_free_plan_limit_notification_view",
                    0L,
                    LinkedHashMap()
                )
            }
        }
        // Both the filled list and the empty state have their own swipe layout with the same
        // colors, so refresh works whichever of the two is showing.
        binding.roomListSwipeRefreshLayout.setOnRefreshListener(this)
        binding.roomListSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white_alice_030)
        binding.roomListSwipeRefreshLayout.setColorSchemeResources(R.color.mistgray)
        binding.roomListEmptySwipeRefreshLayout.setOnRefreshListener(this)
        binding.roomListEmptySwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white_alice_030)
        binding.roomListEmptySwipeRefreshLayout.setColorSchemeResources(R.color.mistgray)
        // The list size does not depend on its contents, and item animations are off, so the full
        // reloads done with notifyDataSetChanged redraw without animation.
        binding.roomListView.setHasFixedSize(true)
        binding.roomListView.layoutManager = LinearLayoutManager(targetActivity)
        binding.roomListView.itemAnimator = null
        adapter = RoomListAdapter(targetActivity, this)
        binding.roomListView.adapter = adapter
        // Initial load, deferred until the fragment has started.
        refreshRoomsList()

        // Bound to viewLifecycleOwner at RESUMED, so the menu items appear only while the view is
        // resumed and are removed when the view is destroyed.
        targetActivity.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_room_list, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // A menu callback can still arrive while the fragment is detaching, so the
                    // selection is declined instead of touching targetActivity.
                    if (isDetached || activity == null) {
                        return false
                    }
                    when (menuItem.itemId) {
                        R.id.action_search -> {
                            val intent = Intent(targetActivity, SearchActivity::class.java)
                            // Opens search with a scene transition built from the current
                            // activity.
                            ContextCompat.startActivity(
                                targetActivity,
                                intent,
                                ActivityOptionsCompat.makeSceneTransitionAnimation(targetActivity).toBundle()
                            )
                            return true
                        }

                        R.id.action_add_room -> {
                            // The tap is logged right away. The open event and the launch wait
                            // until the fragment is started.
                            viewModel.tracker.sendLogMessage("room_list_tap_add_group_chat")
                            launchFragmentWhenStarted {
                                viewModel.tracker.sendLogMessage("room_list_open_add_group_chat")
                                startActivity(RoomAddActivity.createIntent(targetActivity, -1L))
                            }
                            return true
                        }

                        R.id.action_add_contact -> {
                            (viewModel.roomListTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "room_list_tap_add_contact",
                                0L,
                                LinkedHashMap()
                            )
                            // Passes the room-list menu as the display source, with 0 as the last
                            // argument.
                            startActivity(
                                ContactAddActivity.createIntent(
                                    targetActivity,
                                    ContactAddActivity.DisplaySource.ROOM_LIST_MENU,
                                    0
                                )
                            )
                            return true
                        }

                        else -> return false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        /**
         * UpdateEventの処理。
         * 必要であればルームリストを再読み込みし、更新中の表示を解除する。
         */
        updateEventReceiver.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                if (event.forceFullSync) {
                    // Only a forced full sync reloads the list. Other events just end the refresh
                    // indicators.
                    refreshRoomsList()
                }
                // Both spinners are cleared whichever layout is visible, which ends a
                // pull-to-refresh started in onRefresh.
                binding.roomListSwipeRefreshLayout.isRefreshing = false
                binding.roomListEmptySwipeRefreshLayout.isRefreshing = false
                (activity as? TopActivity)?.onBadgeUpdate(false)
            }
            .catch { throwable -> logger.logWithError(TAG, throwable, true) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each availability event goes to inAppUpdateEventHandler. Errors are logged and end the
        // collection.
        inAppUpdateAvailabilityEventReceiver.availabilityEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { availability ->
                inAppUpdateEventHandler.handleEvent(availability)
            }
            .catch { throwable -> logger.logWithError(TAG, throwable, true) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // ストアレビューの表示状況が変更時にレビュー表示
        viewModel.filteredReviewDisplayState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Google Play In-App Reviewの起動
                context?.let { context ->
                    val reviewManager = ReviewManagerFactory.create(context)
                    // The review request completes asynchronously, and the review is launched only
                    // if it succeeded.
                    val task = reviewManager.requestReviewFlow()
                    task.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            // The fragment may have lost its activity by the time the task
                            // completes, so the launch is skipped then.
                            val currentActivity = activity ?: return@addOnCompleteListener
                            reviewManager.launchReviewFlow(currentActivity, request.result)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Logged on each view creation, after all wiring is done.
        viewModel.tracker.sendLogMessage("room_list_open")
    }

    override fun onStart() {
        super.onStart()

        // Delegates start-time work to the view model on every start.
        viewModel.onStart()
    }

    /**
     * When online, restarting the host's periodical updater triggers a sync. The update event
     * collected in onViewCreated then clears the spinners. When offline, the spinners stop at once
     * and an offline notice is shown.
     */
    override fun onRefresh() {
        if (isDetached || activity == null) {
            return
        }
        viewModel.tracker.sendLogMessage("room_pull_to_refresh")
        if (networkAvailabilityChecker.isAvailable) {
            (listener as TopActivity).viewModel.periodicalUpdater.restart(false)
            (activity as? TopActivity)?.onBadgeUpdate(false)
        } else {
            // Both layouts are reset because either one may have started the refresh.
            binding.roomListSwipeRefreshLayout.isRefreshing = false
            binding.roomListEmptySwipeRefreshLayout.isRefreshing = false
            if (!isDetached) {
                activity?.showNotice(
                    false,
                    R.string.connection_error_offline
                )
            }
        }
    }

    override fun onDestroyView() {
        // Clears the adapter and removes the layout listener before super.onDestroyView, while
        // binding is still non-null.
        binding.roomListView.adapter = null
        binding.limitedHeader.root.viewTreeObserver.removeOnGlobalLayoutListener(limitedHeaderLayoutListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the ad on each resume when the adapter has an ad row binding. If it is null,
        // nothing happens.
        adapter.adUnitBinding?.adView?.loadAd()
    }

    /**
     * Loads the rooms for a filter mode and optional category. The adapter keeps only the
     * RoomListItem elements. The empty state is chosen from the size of the full result, so 3
     * results of which 2 are RoomListItem show 2 rows and the list layout. Failures from loading
     * and exceptions from updating the UI are only logged.
     */
    internal suspend fun filterRooms(mode: Int, categoryId: Long?) {
        viewModel.getRooms(mode, categoryId)
            .onSuccess { rooms ->
                try {
                    adapter.items = buildList { addAll(rooms.filterIsInstance<RoomListItem>()) }
                    adapter.notifyDataSetChanged()
                    updateEmptyState(mode, rooms.size)
                } catch (e: Throwable) {
                    logger.logWithError(TAG, e)
                }
            }
            .onFailure {
                logger.logWithError(TAG, it)
            }
    }

    /**
     * When size is 0, the empty layout is shown with an icon and text chosen by mode. Any other
     * size shows the list. For example, mode 2 with size 0 sets the zero_to image and text, then
     * hides the list.
     */
    private fun updateEmptyState(mode: Int, size: Int) {
        if (size == 0) {
            val icon = binding.emptyRoomList.emptyImage
            val text = binding.emptyRoomList.emptyMessage
            when (mode) {
                // Mode 0 leaves the current icon and text as they are.
                0 -> {
                }

                1 -> {
                    icon.setImageResource(R.drawable.zero_unread)
                    text.setText(R.string.zero_unread)
                }

                2 -> {
                    icon.setImageResource(R.drawable.zero_to)
                    text.setText(R.string.zero_to)
                }

                // Mode 3 reuses the zero_to image with the task-only filter text.
                3 -> {
                    icon.setImageResource(R.drawable.zero_to)
                    text.setText(R.string.chat_filter_taskonly_empty)
                }

                4 -> {
                    icon.setImageResource(R.drawable.zero_draft)
                    text.setText(R.string.zero_draft)
                }

                7 -> {
                    icon.setImageResource(R.drawable.zero_unread)
                    text.setText(R.string.zero_direct)
                }

                8 -> {
                    icon.setImageResource(R.drawable.zero_unread)
                    text.setText(R.string.zero_group)
                }

                9 -> {
                    icon.setImageResource(R.drawable.zero_mute)
                    text.setText(R.string.zero_mute)
                }

                else -> throw IllegalArgumentException("Invalid mode: $mode")
            }
            binding.roomListSwipeRefreshLayout.visibility = View.GONE
            binding.roomListEmptySwipeRefreshLayout.visibility = View.VISIBLE
        } else {
            binding.roomListSwipeRefreshLayout.visibility = View.VISIBLE
            binding.roomListEmptySwipeRefreshLayout.visibility = View.GONE
        }
    }

    /**
     * The visibility is read before the checks because the call suspends. The checks then make
     * sure the view still exists before the two notices are shown or hidden together.
     */
    private suspend fun refreshMessageLimitationHeader() {
        val isVisible = viewModel.messageLimitationUseCase.isVisibleMessageLimitationHeader()
        if (!isDetached && activity != null && _binding != null) {
            if (isVisible) {
                binding.limitedHeader.root.visibility = View.VISIBLE
                binding.emptyLimitedHeader.root.visibility = View.VISIBLE
            } else {
                binding.limitedHeader.root.visibility = View.GONE
                binding.emptyLimitedHeader.root.visibility = View.GONE
            }
        }
    }

    /**
     * Starts or fetches a direct chat with an account. When shouldShow is true (the pin path), the
     * list reloads. Otherwise the chat's timeline opens. A failure shows an empty-chat notice. The
     * progress dialog is dismissed after either outcome.
     */
    private fun startDirectChat(
        accountId: Long,
        shouldShow: Boolean
    ) {
        launchFragmentWhenStarted {
            // The dialog is added through notExists under the "CwProgressDialog" tag, and
            // dismissProgressDialog later removes it from the same manager.
            val manager = parentFragmentManager
            // 表示中でなければプログレスダイアログを表示する
            manager.notExists("CwProgressDialog") { tag ->
                val dialog = CwProgressDialog.newInstance()
                manager.beginTransaction()
                    .add(dialog, tag)
                    .commit()
            }
            viewModel.startDirectChat(accountId, shouldShow)
                .onFailure {
                    if (!isDetached) {
                        activity?.showNotice(
                            false,
                            R.string.empty_chat
                        )
                    }
                }
                .onSuccess { roomId ->
                    if (shouldShow) {
                        refreshRoomsList()
                    } else {
                        targetActivity.startActivity(
                            TimelineActivity.createIntent(
                                context = targetActivity,
                                roomId = roomId
                            )
                        )
                    }
                }
            CwProgressDialog.dismissProgressDialog(parentFragmentManager)
        }
    }

    companion object {
        /**
         * Log tag used for every error this fragment reports.
         */
        internal val TAG = RoomListFragment::class.java.simpleName
    }

    override fun onRoomClick(room: Room) {
        // A row without a room record opens a new direct chat, which opens its timeline.
        if (room.isValidId()) {
            // Rows with a valid id open that room's timeline directly.
            targetActivity.startActivity(
                TimelineActivity.createIntent(
                    context = targetActivity,
                    roomId = room.roomId
                )
            )
        } else {
            startDirectChat(room.directAccountId, false)
        }
    }

    /**
     * Toggles the room's pin with an animation and a snackbar offering undo. If offline, it shows
     * a notice and changes nothing. The imageView's drawable must be an AnimationDrawable, or the
     * cast throws.
     */
    override fun onPinLongClick(room: Room, imageView: ImageView) {
        if (isDetached || activity == null) {
            return
        }
        if (!networkAvailabilityChecker.isAvailable) {
            if (!isDetached) {
                activity?.showNotice(
                    false,
                    R.string.connection_offline
                )
            }
            return
        }
        val animationDrawable: AnimationDrawable = imageView.drawable as AnimationDrawable
        animationDrawable.start()
        // The request is sent after a delay: 420 ms when unpinning an already sticky room and 540
        // ms when pinning.
        val stickSucDelay = (if (room.isSticky) {
            420
        } else {
            540
        }).toLong()
        // Posted to the main looper. Rooms with a valid id send a stick request. Others create the
        // direct chat with shouldShow true, which reloads the list.
        mainHandler.postDelayed({
            if (room.isValidId()) {
                launchFragmentWhenStarted {
                    stickRequest(room)
                }
            } else {
                startDirectChat(room.directAccountId, true)
            }
        }, stickSucDelay)
        // The snackbar is anchored to the list, and the message depends on the pin state at the
        // time of the long press.
        val roomListView: RecyclerView = binding.roomListView
        val message = if (room.isSticky) {
            getString(R.string.unpinned, room.name)
        } else {
            getString(R.string.pinned, room.name)
        }
        val actionText = getString(R.string.undo)
        // 元に戻すで閉じられた場合はピン留め操作のイベントを送らない
        val ignoredDismissEvents = listOf(Snackbar.Callback.DISMISS_EVENT_ACTION)
        if (!isDetached) {
            activity?.runOnUiThread {
                Snackbar
                    .make(roomListView, message, Snackbar.LENGTH_LONG)
                    .setAction(actionText) {
                        if (room.isValidId()) {
                            launchFragmentWhenStarted {
                                stickRequest(room)
                            }
                        } else {
                            startDirectChat(room.directAccountId, true)
                        }
                    }
                    .addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            // Dismissal through the undo action is not logged, so only pin changes
                            // that were kept are tracked.
                            if (event in ignoredDismissEvents) {
                                return
                            }
                            // room.isSticky is the state before the toggle, so a sticky room logs
                            // pin off.
                            if (room.isSticky) {
                                viewModel.tracker.sendLogMessage("room_list_tap_pin_off")
                            } else {
                                viewModel.tracker.sendLogMessage("room_list_tap_pin_on")
                            }
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * Logs the tap, then adds the limitation sheet to the child manager. The sheet's result
     * reaches the listener registered in onViewCreated.
     */
    fun showMessageLimitationSheet() {
        (viewModel.messageLimitTracker as MessageLimitTrackerImpl).tracker.sendRoomLog(
            "MessageLimitTracker",
            "free_plan_limit_notification_view_tap_free_plan_limited_notification"
        )
        val fragment = MessageLimitationBottomSheet()
        childFragmentManager.beginTransaction()
            .add(fragment, "MessageLimitationBottomSheet")
            .commit()
    }

    /**
     * A successful pin change reloads the whole list. A failure is only logged.
     */
    private suspend fun stickRequest(room: Room) {
        viewModel.stickRoom(room).onSuccess {
            refreshRoomsList()
        }.onFailure {
            logger.logWithError(TAG, it)
        }
    }

    /**
     * Reloads the list using the filter mode and category saved in the repository. The notice
     * refresh runs in a child coroutine, concurrently with the room load, and the caller returns
     * immediately.
     */
    fun refreshRoomsList() {
        launchFragmentWhenStarted {
            launch {
                refreshMessageLimitationHeader()
            }

            val filterInfo = (viewModel.roomListUseCase as RoomListUseCaseImpl).roomRepository.getRoomListFilterInfo()
            filterRooms(filterInfo.mode, filterInfo.categoryId)
        }
    }
}
