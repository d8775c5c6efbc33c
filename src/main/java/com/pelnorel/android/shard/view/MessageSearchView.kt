/*
 * Shows message search results inside a custom view. search() checks the input, the connection and
 * an in-flight flag, then shows a progress spinner and asks the activity-scoped view model for
 * results. It hands those results to showSearchResult, which either refills the adapter or shows
 * the empty state, and then clears the flag. While the list scrolls, two flows from the scroll
 * listener drive a floating date label: position changes pick the date, and scroll-state changes
 * fade the label in and out. After initializeEvent, file preview events open a preview screen, and
 * onDetachedFromWindow cancels both coroutine scopes.
 */
package com.pelnorel.android.shard.view

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.MessageSearchResult
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.domain.usecase.BookmarkUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.activity.FilePreviewActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.adapter.MessageSearchAdapter
import com.pelnorel.android.shard.legacy.databinding.ViewMessageSearchBinding
import com.pelnorel.android.shard.misc.FadeInAnimation
import com.pelnorel.android.shard.misc.FadeOutAnimation
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.shard.viewmodel.MessageSearchViewModel
import com.pelnorel.android.tracker.generated.TimelineTracker
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.domain.model.Room
import kotlinx.coroutines.flow.filterIsInstance
import com.pelnorel.android.shard.event.CwFilePreviewEvent
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.util.CwDateUtilsImpl

/**
 * The field initializers below read cwDateUtils and sharedPrefs during construction, so injection
 * must already have happened in the generated base class constructor.
 */
@AndroidEntryPoint
class MessageSearchView(context: Context) : Hilt_MessageSearchView(context, null, 0) {
    @Inject
    lateinit var buildConfig: BuildConfigProvider

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    internal lateinit var chatService: ChatService

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var roomDao: RoomDao

    @Inject
    lateinit var reactionService: ReactionService

    @Inject
    lateinit var filePreviewReceiver: FilePreviewEventReceiver

    @Inject
    lateinit var bookmarkUseCase: BookmarkUseCase

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var messageLimitTracker: MessageLimitTracker

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var cwDateUtils: CwDateUtils

    private val timelineTracker by lazy { TimelineTracker(trackingService) }

    /**
     * The cast requires the injected CwDateUtils to be a CwDateUtilsImpl. The formatter is created
     * once and reused for both the single-result date and the scroll date label.
     */
    private val dateFormatter = (cwDateUtils as CwDateUtilsImpl).getDateFormatter(true)

    /**
     * The application context is used only to build the preview intent, while startActivity still
     * goes through the hosting activity.
     */
    private val appContext = context.applicationContext!!
    /**
     * Null until initializeEvent runs and again after detach. It holds the file preview
     * subscription apart from lifecycleScope, so that subscription can be restarted on its own.
     */
    internal var eventScope: CoroutineScope? = null

    /**
     * Set by the caller, and only chooses which tracking action name a chat tap reports.
     */
    var roomMessageSearch = false

    /**
     * True from when search starts a request until showSearchResult or the failure handler resets
     * it; while it is true, further search calls are ignored.
     */
    private val searching = AtomicBoolean()

    /**
     * SupervisorJob keeps a failing child, such as one search, from cancelling the scroll
     * collectors. The Main dispatcher is used because every child touches views.
     */
    private val lifecycleScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Inflated with attachToParent set to true, so the layout is added to this view during
     * construction.
     */
    internal val binding = DataBindingUtil.inflate<ViewMessageSearchBinding>(
        LayoutInflater.from(context),
        R.layout.view_message_search,
        this,
        true
    )

    /**
     * The context must be a FragmentActivity or the cast throws. The view model is scoped to that
     * activity, so it is shared with anything else in the activity that requests it.
     */
    private val viewModel = ViewModelProvider(context as FragmentActivity).get(
        MessageSearchViewModel::class.java
    )

    /**
     * Assigned in init after the list is configured; showSearchResult and the scroll flows read
     * it.
     */
    private val adapter: MessageSearchAdapter

    /**
     * Hides only the message text and leaves the empty-state container's visibility as it is.
     */
    internal fun hideEmptyMessage() {
        binding.emptySearch.emptyMessage.run {
            visibility = View.GONE
        }
    }

    private fun showMessageList() {
        binding.emptySearch.root.run {
            visibility = View.GONE
        }
        binding.progressFullScreen.root.run {
            visibility = View.GONE
        }
        binding.messageSearchList.run {
            visibility = View.VISIBLE
        }
    }

    /**
     * The counterpart of showMessageList: the empty state becomes visible and the progress and
     * list are hidden. The empty message text has its own visibility, which callers set.
     */
    internal fun showEmptyState() {
        binding.emptySearch.root.run {
            visibility = View.VISIBLE
        }
        binding.progressFullScreen.root.run {
            visibility = View.GONE
        }
        binding.messageSearchList.run {
            visibility = View.GONE
        }
    }

    /**
     * Can be called more than once, because the previous subscription is cancelled first, so only
     * one collector opens previews.
     */
    fun initializeEvent() {
        eventScope?.cancel()
        eventScope = MainScope().also { scope ->
            (filePreviewReceiver as FilePreviewEventService).events.filterIsInstance<CwFilePreviewEvent>().onEach {
                // Events are dropped when the view is not hosted by an Activity, because the
                // preview screen is started from one.
                val activity = (context as? Activity)
                    ?: return@onEach
                // A preview needs a file id, so events without one are skipped.
                val fileId = it.fileId?.toLong() ?: return@onEach
                activity.startActivity(
                    FilePreviewActivity.createIntent(
                        appContext,
                        fileId,
                        animation = ActivityTransitionAnimation.FastFade
                    )
                )
            }.launchIn(scope)
        }
    }

    companion object {
        private const val TAG = "MessageSearchView"

        /**
         * Called on the main dispatcher from search, and takes the view as a parameter because it
         * lives in the companion object. Every path ends by resetting searching so the next search
         * can run.
         */
        private fun showSearchResult(
            view: MessageSearchView,
            result: MessageSearchResult
        ) {
            val chats = result.chats
            if (chats.isEmpty()) {
                // Because showEmptyState runs next, the net result is an empty state with the list
                // and progress hidden.
                view.showMessageList()
                view.showEmptyState()
                view.binding.emptySearch.emptyMessage.setText(R.string.empty_message)
                view.binding.emptySearch.emptyMessage.run {
                    // The message line starts hidden from init, so it is made visible explicitly
                    // here.
                    visibility = View.VISIBLE
                }
            } else {
                // The adapter's existing contents are cleared and notified first, then refilled
                // from the result.
                val uiChat = view.adapter
                uiChat.isLoadingNext = false
                uiChat.isLoadingPrevious = false
                uiChat.chatMap.clear()
                uiChat.rooms.clear()
                uiChat.messageIds = arrayOf()
                uiChat.run {
                    notifyDataSetChanged()
                }
                // Only String keywords are kept, and filterIsInstance drops elements of any other
                // type; the rooms below are filtered the same way.
                uiChat.mentionedAccounts = result.keywords.filterIsInstance<String>()
                uiChat.rooms.clear()
                uiChat.rooms.addAll(result.rooms.filterIsInstance<Room>())
                uiChat.chatMap.putAll(chats)
                uiChat.run {
                    // messageIds follows chatMap's key order, so position i maps to the i-th key.
                    // With stackFromEnd, scrolling to chats.size - 1 shows the last entry, for
                    // example index 4 for five chats.
                    messageIds = chatMap.keys.toTypedArray()
                    notifyDataSetChanged()
                    view.binding.messageSearchList.scrollToPosition(chats.size - 1)
                }
                // With exactly one result, the date label is set here directly instead of waiting
                // for a scroll event to fill it.
                if (chats.size == 1) {
                    val chat = uiChat.getChat(0)
                    // talkTime is in seconds, so 90 becomes 90000 ms before conversion; the date
                    // is formatted in the device's default zone.
                    val instant = Instant.ofEpochMilli(chat.talkTime * 1000L)
                    val ldt = LocalDateTime.ofInstant(
                        instant,
                        ZoneId.systemDefault()
                    )
                    val formatted = ldt.format(view.dateFormatter)
                    view.binding.messageSearchDateText.text = formatted
                }
                view.hideEmptyMessage()
                view.showMessageList()
            }
            // The header is shown only while the view model's use case reports hasMoreResults, on
            // both the empty and the non-empty paths.
            if (view.viewModel.messageSearchUseCase.hasMoreResults) {
                view.binding.limitationHeader.headerView.visibility = View.VISIBLE
            } else {
                view.binding.limitationHeader.headerView.visibility = View.GONE
            }
            // compareAndSet leaves the flag untouched if it was already false.
            view.searching.compareAndSet(true, false)
        }
    }

    /**
     * Runs after all property initializers, so binding, viewModel and the injected fields are
     * ready here.
     */
    init {
        binding.emptySearch.run {
            emptyImage.setImageResource(R.drawable.empty_search_message)
            emptyMessage.run {
                setText(R.string.empty_message)
                visibility = View.GONE
            }
        }
        // stackFromEnd anchors content to the bottom, matching the scroll to the last index in
        // showSearchResult. The cache size keeps up to 100 off-screen rows bound.
        binding.messageSearchList.run {
            setHasFixedSize(false)
            setItemViewCacheSize(100)
            layoutManager = TimelineLayoutManager(context).apply {
                stackFromEnd = true
            }
        }
        // Both preferences are read once here, so changes to the deleted-message or link preview
        // settings apply only to a newly constructed view.
        adapter = MessageSearchAdapter(
            context = context,
            showDeletedChat = sharedPrefs.getBoolean("IS_SHOW_DELETE_MESSAGE", false),
            onChatClick = { chat ->
                if (networkAvailabilityChecker.isAvailable) {
                    // Offline taps show a notice instead of navigating. Online taps are tracked
                    // under a name chosen by roomMessageSearch, then open the timeline at the
                    // tapped message.
                    if (roomMessageSearch) {
                        (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom("room_message_search_tap_message", chat.roomId, null)
                    } else {
                        (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom("search_tap_message", chat.roomId, null)
                    }
                    context?.startActivity(
                        TimelineActivity.createIntent(
                            context,
                            chat.roomId,
                            chat.messageId
                        )
                    )
                } else {
                    context?.showNotice(false, R.string.connection_offline)
                }
            },
            onClickUserIcon = { imageView, user ->
                (context as? AppCompatActivity)?.let {
                    // The tapped avatar is the shared element, paired with the transition name
                    // "profile_icon". Nothing happens when the context is not an
                    // AppCompatActivity.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, imageView, "profile_icon")
                    val userId = user.userId
                    val imageUrl = user.avatarUrl
                    it.startActivity(
                        ContactProfileActivity.newIntent(
                            it,
                            user.name,
                            userId,
                            imageUrl,
                            "message_search"
                        ),
                        options.toBundle()
                    )
                }
            },
            linkPreviewLoader = viewModel::fetchLinkPreview,
            chatService = chatService,
            userDao = userDao,
            isLinkPreviewEnabled = sharedPrefs.getBoolean("prefs_link_preview", true),
            timelineTracker = timelineTracker,
            messageLimitTracker = messageLimitTracker,
            logger = logger,
            buildConfigProvider = buildConfig
        )
        // Stable ids must be set before the adapter is attached to the list.
        adapter.setHasStableIds(true)
        binding.messageSearchList.adapter = adapter

        // Once registered on the list, its scrollDeltas and stateChanges flows feed the two
        // collectors below.
        val scrollListener = TimelineScrollListener()

        binding.messageSearchList.addOnScrollListener(scrollListener)

        // scroll監視
        run {
            // conflate drops intermediate deltas when the collector lags, so only the latest
            // scroll position is processed.
            val scrollDeltas =
                scrollListener.scrollDeltas.conflate()

            val lastIndices = scrollDeltas.map {
                binding.messageSearchList.run {
                    val manager = layoutManager as TimelineLayoutManager
                    manager.findLastVisibleItemPosition()
                }
            }

            // Rows that fail isRealChat are skipped, so the label keeps the last real date.
            // distinctUntilChanged then writes the text only when the formatted date differs; for
            // example, scrolling within one day's messages leaves the text untouched.
            val dates = lastIndices.map { adapter.getChat(it) }
                .filter { it.isRealChat() }
                .map {
                    val millis = it.talkTime * 1000L
                    val zoneId = ZoneId.systemDefault()
                    val ldt = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zoneId)
                    ldt.format(dateFormatter)
                }.distinctUntilChanged()

            // catch sits downstream, so an error anywhere above is logged and this collection
            // ends.
            dates.onEach {
                binding.messageSearchDateText.text = it
            }.catch { e ->
                logger.logWithError(TAG, e, true)
            }.launchIn(lifecycleScope)
        }

        // fade animation
        run {
            // Tracks whether the label is shown. A drag followed by settling fades it in only
            // once, and idle fades it out only if it was shown.
            val isShowing = AtomicBoolean(false)
            scrollListener.stateChanges.conflate().onEach {
                when (it) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Visibility becomes GONE only after the 400 ms fade-out finishes.
                        if (isShowing.compareAndSet(true, false)) {
                            // animate dateText
                            binding.messageSearchDateText.startAnimation(FadeOutAnimation(400L, onAnimationFinished = {
                                binding.messageSearchDateText.visibility = View.GONE
                            }))
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        // The label becomes visible as soon as the fade-in starts.
                        if (isShowing.compareAndSet(false, true)) {
                            // animate dateText
                            binding.messageSearchDateText.startAnimation(FadeInAnimation(onAnimationStarted = {
                                binding.messageSearchDateText.visibility = View.VISIBLE
                            }))
                        }
                    }
                }
            }.catch { e ->
                logger.logWithError(TAG, e, true)
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * Blank input and calls made during a running search return with no effect, and offline calls
     * show a notice. Otherwise the progress replaces both the list and the empty state until the
     * result arrives.
     */
    fun search(value: String, roomId: Long? = null) {
        if (value.isBlank() || searching.get()) {
            return
        }
        if (networkAvailabilityChecker.isAvailable) {
            searching.compareAndSet(false, true)
            binding.emptySearch.root.run {
                visibility = View.GONE
            }
            binding.progressFullScreen.root.run {
                visibility = View.VISIBLE
            }
            binding.messageSearchList.run {
                visibility = View.GONE
            }
            lifecycleScope.launch {
                // Any exception from the view model or from showSearchResult lands in onFailure.
                // That handler clears searching and shows the empty state with its message in
                // place of the spinner.
                kotlin.runCatching {
                    val result = viewModel.search(value, roomId)
                    showSearchResult(this@MessageSearchView, result)
                }.onFailure { e ->
                    logger.logWithError(TAG, e, true)
                    searching.compareAndSet(true, false)
                    showMessageList()
                    showEmptyState()
                    binding.emptySearch.emptyMessage.setText(R.string.empty_message)
                    binding.emptySearch.emptyMessage.run {
                        visibility = View.VISIBLE
                    }
                }
            }
        } else {
            context?.showNotice(false, R.string.connection_offline)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the scroll collectors, any search in flight and the file preview subscription
        // before the view leaves the window.
        lifecycleScope.cancel()
        eventScope?.cancel()
        // Clearing the reference lets a later initializeEvent start a fresh subscription.
        eventScope = null
        super.onDetachedFromWindow()
    }
}
