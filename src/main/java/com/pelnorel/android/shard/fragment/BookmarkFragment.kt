/*
 * Shows the user's bookmarked messages in a list backed by BookmarkViewModel, switching between a
 * filled list, an empty-state view and a loading view as the view model's flows emit.
 * onViewCreated builds the adapter, the pull-to-refresh handlers, the limit header and the notice
 * and dialog collectors, while onCreate starts collectors that push bookmarks into that adapter,
 * so the adapter must exist before those collectors deliver. onStart and onStop work as a pair:
 * onStart schedules periodic updates, restarts them on push events, patches room and user names in
 * place on update events and creates network monitoring, and onStop undoes each of these. Loading
 * more and deleting both check connectivity first and show an offline notice instead.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.adapter.BookmarkListAdapter

import com.pelnorel.android.shard.domain.service.chat.ChatServiceImpl
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenResumed
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.fragment.internal.ToolbarSettings
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.FragmentBookmarkListBinding
import com.pelnorel.android.shard.receiver.NetworkMonitoring
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.tracker.BookmarkTrackerImpl
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.shard.updater.PeriodicalUpdater
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.viewmodel.BookmarkViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {
  internal val viewModel: BookmarkViewModel by viewModels()

  /**
   * The delegate may yield null, so binding uses checkNotNull and throws IllegalStateException if
   * it is read while no binding is available.
   */
  private val _binding: FragmentBookmarkListBinding? by dataBinding()
  private val binding: FragmentBookmarkListBinding
    get() = checkNotNull(_binding)

  @Inject lateinit var periodicalUpdater: PeriodicalUpdater

  @Inject lateinit var updateEventReceiver: UpdateEventReceiver
  @Inject
  lateinit var updateRequestEventReceiver: UpdateRequestEventReceiver

  @Inject lateinit var chatService: ChatService

  @Inject lateinit var browserLauncher: BrowserLauncher

  @Inject
  lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

  @Inject lateinit var tdUtils: TDUtils

  /**
   * Created in onStart and cancelled in onStop, so the push and update-event collectors run only
   * while the fragment is started.
   */
  private var scope: CoroutineScope? = null

  /**
   * Assigned in onViewCreated and read by the collectors and update callbacks; reading it before
   * that throws UninitializedPropertyAccessException.
   */
  private lateinit var adapter: BookmarkListAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    launchFragmentWhenResumed {
      viewModel.bookmarkListUseCase.bookmarkListFlow()
        .onEach { bookmarks ->
          if (bookmarks == null) {
            adapter.setBookmarks(emptyList())
          } else {
            adapter.setBookmarks(bookmarks)
          }
          // Every emission, null or not, clears the load-more flag so the adapter can ask for the
          // next page again.
          adapter.isLoadingMore = false
        }
        .launchIn(this)

      // combine waits until both flows have emitted once, then re-pairs the latest list and count
      // whenever either changes.
      combine(
        viewModel.bookmarkListUseCase.bookmarkListFlow(),
        viewModel.bookmarkFlow
      ) { bookmarks, count -> bookmarks to count }.onEach { (bookmarks, count) ->
        val isEmptyBookmark = bookmarks?.isEmpty() == true
        binding.bookmarkListEmptySwipeRefreshLayout.isVisible = isEmptyBookmark
        binding.bookmarkListSwipeRefreshLayout.isVisible = !isEmptyBookmark

        // The loading view hides only once the list is known and, for free-plan users, the count
        // as well; e.g. a free-plan list of 3 with a null count keeps it visible, while a
        // paid-plan list of 3 hides it.
        if (bookmarks != null && (!viewModel.isUserBelongToFreePlan() || count != null)) {
          // An empty list with count 0 skips setBookmarks and leaves the adapter to the first
          // collector.
          if (bookmarks.isEmpty() && count != null && count == 0) {
            binding.loadingView.root.isVisible = false
          } else {
            binding.loadingView.root.isVisible = false
            adapter.setBookmarks(bookmarks)
          }
        } else {
          binding.loadingView.root.isVisible = true
        }
      }.launchIn(this)
    }
  }

  override fun onDestroyView() {
    // Releases the RecyclerView's hold on the adapter before the view is torn down; the fragment's
    // own adapter field still keeps it.
    binding.bookmarkList.adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Shown on every resume until the combined collector in onCreate hides it again.
    binding.loadingView.root.isVisible = true

    launchFragmentWhenResumed {
      viewModel.onResume()
      viewModel.launchNetworkListener()
    }
  }

  override fun onStart() {
    super.onStart()

    // A fresh scope on the main dispatcher for each start, because the previous one was cancelled
    // in onStop.
    scope = MainScope().apply {
      periodicalUpdater.schedule(false, false)
      (updateRequestEventReceiver as PushNotificationEventService).eventFlow
        .onEach { periodicalUpdater.restart(true) }
        .launchIn(this)
      updateEventReceiver.events
        .onEach { event ->
          launchFragmentWhenStarted {
            // The callbacks change adapter items in place instead of replacing the list, which is
            // why each one ends with notifyDataSetChanged.
            viewModel.onUpdateEvent(event,
              onRoomListUpdate = { rooms ->
                adapter.bookmarks.forEach { bookmark ->
                  rooms.forEach { room ->
                    if (bookmark.roomId == room.id) {
                      // Every bookmark whose roomId matches an updated room takes its name and
                      // icon; the nested loops cost bookmarks times rooms.
                      bookmark.roomName = room.name
                      bookmark.roomIconUrl = room.iconUrl
                    }
                  }
                }
                adapter.notifyDataSetChanged()
              },
              onUserListUpdate = { accounts ->
                adapter.bookmarks.forEach { bookmark ->
                  accounts.forEach { account ->
                    if (bookmark.userId == account.userId) {
                      // Matched on userId, so every bookmark from that account gets the new name.
                      bookmark.userName = account.name
                    }
                  }
                }
                adapter.notifyDataSetChanged()
              }
            )
          }
        }
        .launchIn(this)
    }

    // Created on each start and unregistered in onStop.
    viewModel.networkMonitoring = NetworkMonitoring(requireContext(), viewModel.logger)
  }

  override fun onStop() {
    viewModel.networkMonitoring?.unregister()
    // Cancelling the scope before stopping the updater means no later push event can restart it.
    scope?.cancel()
    periodicalUpdater.stop()

    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (activity as? TopActivity)?.applyToolbarSettings(ToolbarSettings.BOOKMARK_LIST)

    val activity = requireActivity()
    with(binding.bookmarkList) {
      // The adapter needs the concrete ChatServiceImpl, so the injected service must be that class
      // or the cast below throws.
      val pelnorelApi = chatService
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(activity).apply {
        // Returns child views to the shared pool when the RecyclerView is detached.
        recycleChildrenOnDetach = true
        orientation = RecyclerView.VERTICAL
      }
      this@BookmarkFragment.adapter = BookmarkListAdapter(
        activity,
        object : BookmarkLoadMoreListener {
          override val fragment = this@BookmarkFragment

          override fun onLoadMore() {
            launchFragmentWhenResumed {
              // Records whether the device is offline; when it is, the notice replaces loadMore
              // and the flag tells the view model a load is still owed.
              viewModel.needsLoadMore = !networkAvailabilityChecker.isAvailable
              if (viewModel.needsLoadMore) {
                if (!isDetached) {
                  this@BookmarkFragment.activity?.showNotice(
                    false,
                    R.string.connection_offline
                  )
                }
                return@launchFragmentWhenResumed
              }
              viewModel.loadMore()
            }
          }
        },
        pelnorelApi as ChatServiceImpl
      )
      // Inside with, this refers to RecyclerView.adapter, not the fragment field of the same name.
      adapter = this@BookmarkFragment.adapter
    }

    with(binding.bookmarkListSwipeRefreshLayout) {
      // Both layouts share refreshBookmarkList, which clears both spinners whichever one started
      // the refresh.
      setOnRefreshListener { launchFragmentWhenResumed { refreshBookmarkList() } }
      setProgressBackgroundColorSchemeResource(R.color.white_alice_030)
      setColorSchemeResources(R.color.mistgray)
    }

    with(binding.bookmarkListEmptySwipeRefreshLayout) {
      setOnRefreshListener { launchFragmentWhenResumed { refreshBookmarkList() } }
      setProgressBackgroundColorSchemeResource(R.color.white_alice_030)
      setColorSchemeResources(R.color.mistgray)
    }

    binding.messageLimitHeader.limitInfoButton.setOnClickListener {
      browserLauncher.openWebBrowser(requireActivity(), Uri.parse(getString(R.string.messagejump_help_url)), true)
    }

    // 上限件数の監視
    launchFragmentWhenStarted {
      viewModel.bookmarkFlow
        .filterNotNull()
        .onEach { refreshMessageLimitHeader(it) }
        .launchIn(this)
    }

    // 失敗系
    viewModel.connectionOfflineEvents.asSharedFlow().onEach {
      // The offline string id is shown as it is; any other id shows the generic fetch-error
      // message.
      if (it == R.string.connection_offline) {
        if (!isDetached) {
          this@BookmarkFragment.activity?.showNotice(
            false,
            it
          )
        }
      } else {
        if (!isDetached) {
          this@BookmarkFragment.activity?.showNotice(
            false,
            R.string.bookmark_list_fetch_error
          )
        }
      }
    }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

    // Title and message are each set only when non-null, and the OK button only dismisses the
    // dialog.
    viewModel.errorEvents.asSharedFlow().onEach { (title, message) ->
      val builder = AlertDialog.Builder(requireContext())
      title?.let {
        builder.setTitle(it)
      }
      message?.let {
        builder.setMessage(it)
      }
      builder.setPositiveButton(R.string.ok) { _, _ -> }.show()
    }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private suspend fun refreshMessageLimitHeader(count: Int) {
    // Queried before the detach check because the call suspends and the fragment may detach in the
    // meantime.
    val hasMessageLimitation = viewModel.hasMessageLimit()
    if (isDetached || activity == null) return

    // ヘッダ表示が FALSE -> TRUE に変わった時のみ発火
    if (binding.appBar.isVisible != hasMessageLimitation && hasMessageLimitation) {
      viewModel.bookmarkFlow.value?.let {
        val bookmarkTracker = viewModel.bookmarkTracker as BookmarkTrackerImpl
        bookmarkTracker.tracker.sendEvent(
          "BookmarkTracker",
          "bookmark_show_limit_message",
          linkedMapOf("limited_bookmark_count" to it)
        )
      }
    }

    binding.appBar.isVisible = hasMessageLimitation
    // A count of 0 shows the no-limit title; e.g. 50 is formatted into the limit title.
    binding.messageLimitHeader.headerTitleText.text = if (count != 0) {
      (getString(R.string.message_limitation_bookmark_title_limit, count))
    } else {
      getString(R.string.message_limitation_bookmark_title_no_limit)
    }
  }

  private suspend fun refreshBookmarkList() {
    viewModel.refreshBookmarks()
    binding.bookmarkListSwipeRefreshLayout.isRefreshing = false
    binding.bookmarkListEmptySwipeRefreshLayout.isRefreshing = false
  }

  /**
   * Offline returns before tracking, so nothing is recorded; otherwise tracking runs before
   * deletion and is sent even if the delete fails.
   */
  internal suspend fun deleteBookmarkItem(chat: Chat, roomId: String, chatId: Long) {
    if (!networkAvailabilityChecker.isAvailable) {
      if (!isDetached) {
        activity?.showNotice(
          false,
          R.string.connection_offline
        )
      }
      return
    }
    // The message counts as the user's own when its account id equals the view model's.
    val isMine = chat.accountId == viewModel.accountId
    tdUtils.trackMessageEvent(
      "bookmark_list_delete_bookmark",
      isMine,
      chat.talkTime,
      roomId,
      chatId,
      true,
    )
    try {
      // Any failure shows a generic error notice and prints the stack trace instead of
      // propagating.
      viewModel.deleteBookmark(chatId, roomId)
    } catch (e: Throwable) {
      if (!isDetached) {
        activity?.showNotice(
          false,
          R.string.raise_error
        )
      }
      e.printStackTrace()
    }
  }

  companion object {
    const val TAG = "BookmarkFragment"
  }
}
