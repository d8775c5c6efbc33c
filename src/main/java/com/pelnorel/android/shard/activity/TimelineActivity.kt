/*
 * Runs one room's chat screen. onCreate wires up the binding, the list, the fragment-result
 * listeners and the flow collectors, then loads the room through the view model and fills the list
 * with showTimeline. Taps on the input view arrive through the listener overrides and go to
 * dispatchInputAction. That method either launches a coroutine that sends the message, or passes
 * through a permission launcher before a camera, picker or call screen opens. Event streams from
 * the injected receivers and the network monitor are collected only between onResume and onPause,
 * in a scope built again on each resume. The adapter's message map is the shared state, and
 * finishedFlag holds back refreshes and read-position moves until the first fill.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.dialog.TimelineChatObserver
import app.dialog.TimelineResultCallback
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.GroupChatOnboardingState
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.MyChatOnboardingState
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.feature.timeline.messageaction.MessageActionDialog
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuDialog
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuDialog
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.shard.adapter.TimelineAdapter
import com.pelnorel.android.shard.event.CwFilePreviewEvent
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.ext.showSnack
import com.pelnorel.android.shard.fragment.dialog.CwLiveMemberSelectDialog
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityTimelineBinding
import com.pelnorel.android.shard.misc.FadeInAnimation
import com.pelnorel.android.shard.misc.FadeOutAnimation
import com.pelnorel.android.shard.misc.KeyboardHeightObserver
import com.pelnorel.android.shard.misc.KeyboardHeightProvider
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.receiver.NetworkMonitoring
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.pelnorel.android.shard.ui.notifier.LiveStartEventService
import com.pelnorel.android.shard.ui.receiver.LiveStartEventReceiver
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.updater.UpdateEventService
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.view.TimelineInputView
import com.pelnorel.android.shard.view.TimelineLayoutManager
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import com.pelnorel.android.shard.viewmodel.StartPeriodicalUpdaterAction
import com.pelnorel.android.shard.viewmodel.TimelineViewModel
import com.pelnorel.android.tracker.generated.GroupChatOnboardingTracker
import com.pelnorel.android.tracker.generated.MyChatOnboardingTracker
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The room's timeline: its messages, the input to write, edit, quote and reply, reactions, files,
 * tasks from messages, calls, the member requests banner and the onboarding of empty rooms.
 * Opened with createIntent(roomId, chatId, returnTop).
 */
@AndroidEntryPoint
class TimelineActivity : Hilt_TimelineActivity(),
    TimelineInputView.OnTimelineInputActionListener,
    KeyboardHeightObserver,
    PeriodicUpdatable {

    /**
     * Hilt fills these fields while onCreate runs, so no field initializer or lazy value created
     * during construction may read them.
     */
    @Inject
    lateinit var chatService: ChatService

    @Inject
    lateinit var reactionService: ReactionService

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var messageLimitTracker: MessageLimitTracker

    /**
     * The four receivers are cast to their service classes in onResume, so each bound instance
     * must be that exact class, or onResume throws ClassCastException.
     */
    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver

    @Inject
    lateinit var updateRequestEventReceiver: UpdateRequestEventReceiver

    @Inject
    lateinit var filePreviewReceiver: FilePreviewEventReceiver

    @Inject
    lateinit var liveStartEventReceiver: LiveStartEventReceiver

    /**
     * onCreate gives it a listener that passes each keyboard event to
     * TimelineKeyboardOpenedListener together with the input view.
     */
    @Inject
    lateinit var keyboardVisibilityEventNotifier: KeyboardVisibilityEventNotifier

    /**
     * Assigned straight after super.onCreate. Every method and launcher callback here reads it, so
     * none of them may run before onCreate.
     */
    lateinit var binding: ActivityTimelineBinding

    /**
     * ViewModelLazy calls the store, factory and extras providers only on first access. During
     * construction nothing touches viewModel, because the members below are getters or lazy
     * values.
     */
    val viewModel: TimelineViewModel by ViewModelLazy(
        TimelineViewModel::class,
        TimelineActivityViewModelStore(this),
        TimelineActivityViewModelFactory(this),
        TimelineActivityViewModelCreationExtras(this),
    )

    /**
     * Both are assigned in initializeRecyclerView. showTimeline, the row helpers and
     * scrollToPosition would throw UninitializedPropertyAccessException if called before it.
     */
    lateinit var timelineAdapter: TimelineAdapter
    lateinit var timelineLayoutManager: TimelineLayoutManager
    /**
     * Added to the list in initializeRecyclerView. Its scrollDeltas and stateChanges feed every
     * scroll-driven flow set up there.
     */
    val timelineScrollListener = TimelineScrollListenerFactory()
    /**
     * Bound to the main looper so posted runnables touch views on the UI thread. onDestroy removes
     * everything still queued.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Set on the first drag of the list and when the list is scrolled to the latest message.
     */
    var pendingFlag = false

    /**
     * Set once the timeline shows the messages it opened with; updates are ignored before that.
     */
    var finishedFlag = false

    /**
     * onPrepareOptionsMenu reads it, and SHOW hides the room tools. It starts at HIDE, so the
     * tools are visible until something sets it.
     */
    var onboardingState = MyChatOnboardingState.HIDE

    /**
     * Keyboard heights measured by the keyboard height provider, for portrait and landscape; the
     * emoji and mention panels take their place.
     */
    var savedKeyboardHeight = 0
    /**
     * keyboardPanelHeight uses this in landscape and savedKeyboardHeight in portrait. A value of 0
     * or less falls back to the input view's default height.
     */
    var defaultInputHeight = 0

    /**
     * Lazy, so the popup and its observer hook are created only on first use. That happens in
     * showKeyboardHeightProvider, and onDestroy checks isInitialized so it does not create one
     * just to dismiss it.
     */
    val keyboardHeightProvider = lazy { KeyboardHeightProvider(this).also { it.observer = this } }

    /**
     * These are getters, not stored values, so they read the view model on each access rather than
     * once at construction.
     */
    val reactionTracker get() = viewModel.reactionTracker
    val timelineMessageActionTracker get() = viewModel.timelineTracker
    val remoteNotificationTracker get() = viewModel.remoteNotificationTrackerLazy
    val timelineInputTracker get() = viewModel.timelineTracker.value
    val getChatByChatIdUseCase get() = viewModel.getChatByChatIdUseCase
    val dispatcher get() = viewModel.ioDispatcher
    /**
     * Built once, on first use, around the same view model instance.
     */
    val sendMessageValue by lazy { SendMessageValue(viewModel) }

    /**
     * A new TimelineActivityDateTextFader is created for each scroll state. This one shared flag
     * keeps the faded state from one emission to the next.
     */
    private val dateTextFaded = AtomicBoolean(false)
    /**
     * Non-null only between onResume and onPause. onPause cancels it, which stops every receiver
     * and network collector that onResume started.
     */
    private var resumedScope: CoroutineScope? = null
    /**
     * Each onResume creates a fresh monitor, and onPause unregisters it and drops the reference,
     * so only one is registered at a time.
     */
    private var networkMonitoring: NetworkMonitoring? = null

    /**
     * Registered as field initializers, during construction. This satisfies the rule that
     * registerForActivityResult must run before the activity reaches STARTED. Each handler gets
     * the activity so it can act on the result.
     */
    val memberLauncher = registerStartActivityForResult(TimelineActivityMemberRequestResultHandler(this))
    val taskAddOrUpdateLauncher = registerStartActivityForResult(TimelineActivityTaskResultHandler(this))
    val locationLauncher = registerStartActivityForResult(TimelineActivityLocationResultHandler(this))
    /**
     * These three are launched only from dispatchInputAction and the two picker methods, which is
     * why they stay private.
     */
    private val documentLauncher = registerStartActivityForResult(TimelineActivityDocumentResultHandler(this))
    private val photoSelectLauncher = registerStartActivityForResult(TimelineActivityPhotoSelectResultHandler(this))
    private val videoSelectLauncher = registerStartActivityForResult(TimelineActivityVideoSelectResultHandler(this))

    /**
     * The capture contracts return only a success flag, so onImageCaptured and onVideoCaptured
     * read the output Uri back from viewModel.uploadFileUri.
     */
    val captureImageLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success -> onImageCaptured(success) }
    val captureVideoLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { success -> onVideoCaptured(success) }

    /**
     * Each permission launcher passes a different number to TimelineResultCallback: 0, 1, 8, 9 and
     * 10 here. initializeFragmentResults uses 2 to 7, so no number is used twice.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { TimelineResultCallback(this, 0).onActivityResult(it) }
    private val videoSelectPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { TimelineResultCallback(this, 1).onActivityResult(it) }
    private val imageCapturePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { TimelineResultCallback(this, 8).onActivityResult(it) }
    private val imageSelectPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { TimelineResultCallback(this, 9).onActivityResult(it) }
    private val videoCapturePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { TimelineResultCallback(this, 10).onActivityResult(it) }
    /**
     * The result only warns. If any requested permission is denied, a snackbar asks for storage
     * access. If all are granted, nothing follows here.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { !it }) {
                showSnack(binding.coordinatorLayout, R.string.require_storage_permission)
            }
        }

    /**
     * Asks for the call permissions; when all are granted the call is prepared.
     */
    val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.isNotEmpty() && granted.values.any { !it }) {
                // The snackbar appears only for a non-empty result that holds at least one denial.
                // An empty result falls through to the call branches. Below Android 12 (S) the
                // text names the microphone and camera; from S on, it also names nearby devices.
                showSnack(
                    binding.coordinatorLayout,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        R.string.require_mic_and_camera_permission
                    } else {
                        R.string.require_mic_and_camera_phone_nearby_permission
                    }
                )
            } else if (viewModel.liveId.isBlank()) {
                // No call is going on in the room: the user picks whom to call and starts one.
                FragmentUtils.showIfAbsent(supportFragmentManager, "CwLiveMemberSelectDialog") { manager, tag ->
                    CwLiveMemberSelectDialog().also { it.arguments = bundleOf("ROOM_ID" to viewModel.roomId) }.show(manager, tag)
                }
            } else {
                // When liveId is not blank, the PrepareCwLiveDialog tag is used instead of the
                // member picker, and StartLiveLauncher builds what is shown.
                FragmentUtils.showIfAbsent(supportFragmentManager, "PrepareCwLiveDialog", StartLiveLauncher(this))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the setup below, because each step reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timeline)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Creates timelineAdapter and timelineLayoutManager first, since the later setup and
        // callbacks read these lateinit fields.
        initializeRecyclerView()
        // Registered in every onCreate, so after the activity is recreated the listeners are in
        // place again for results from dialogs that survived.
        initializeFragmentResults()
        // Both system back and the toolbar's home item (through onBackPressedDispatcher) reach
        // TimelineBackPressHandler, which gets the callback itself.
        onBackPressedDispatcher.addCallback(this) { TimelineBackPressHandler(this@TimelineActivity).invoke(this) }
        // On this screen sendButton acts as the scroll-to-latest button. fadeInScrollButton and
        // hideScrollButton animate it.
        binding.sendButton.setOnClickListener(TimelineScrollToLatestListener(this))
        // secondLabel is the member requests banner; initializeMemberRequests controls whether it
        // is visible.
        binding.secondLabel.setOnClickListener { requestMemberList() }
        binding.secondComposeView.setContent { TimelineActivityReactionOnboardingContent(this).invoke() }
        binding.firstComposeView.setContent { TimelineActivityPushNotificationAppealContent(this).Content() }
        keyboardVisibilityEventNotifier.setListener { event ->
            TimelineKeyboardOpenedListener(this, binding.inputView).invoke(event)
        }

        initializeFlow()
        // Each collect suspends for as long as its flow lives, so every collector needs its own
        // launch, or the ones after it would never start. A null UI state is skipped.
        lifecycleScope.launch { viewModel.messageActionState.collect { handleMessageActionState(it) } }
        lifecycleScope.launch { observeMyChatOnboardingState() }
        lifecycleScope.launch { observeGroupChatOnboardingState() }
        lifecycleScope.launch { viewModel.reactionOnboardingState.collect { updateReactionOnboardingVisibility(it) } }
        lifecycleScope.launch { viewModel.uiStateFlow.collect { state -> state?.let { TimelineActivityUiStateCollector(this@TimelineActivity).invoke(it) } } }
        lifecycleScope.launch { viewModel.updateFlow.collect { removeChangedChats(it) } }
        viewModel.commandLiveData.observe(this, TimelineChatObserver(this))

        // The steps run in order: viewModel.onCreate must load the room before the title, the
        // member banner and the input read viewModel.room. Any Throwable ends the screen, after it
        // is logged and a notice is shown.
        launchActivityWhenStarted {
            try {
                viewModel.onCreate()
                supportActionBar?.title = viewModel.room.title
                initializeMemberRequests()
                initializeInputView(true)
                InitializeTimelineAction(this@TimelineActivity, false).invoke(this)
            } catch (e: Throwable) {
                logOnStartError(this@TimelineActivity, e)
                showNotice(false, R.string.chat_information_failed_obtain)
                finish()
            }
        }
    }

    /**
     * The first fill calls refresh itself in showTimeline. After that, each return to the
     * foreground refreshes.
     */
    override fun onStart() {
        super.onStart()
        if (finishedFlag) viewModel.refresh()
    }

    /**
     * While finishing, finish() has already stopped the updater, so only a plain stop (such as
     * going to the background) stops it here.
     */
    override fun onStop() {
        if (!isFinishing) viewModel.stopUpdater()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // A fresh MainScope on each resume. Every collector below dies with it in onPause, so
        // events are handled only while the screen is in front.
        val scope = MainScope().also { resumedScope = it }
        (updateEventReceiver as UpdateEventService).events
            .onEach { handleUpdateEvent(this, it) }
            .launchIn(scope)
        (updateRequestEventReceiver as PushNotificationEventService).eventFlow
            .onEach { StartPeriodicalUpdaterAction(viewModel).invoke(UpdateRequestEventReceiver.UpdateRequestEvent) }
            .launchIn(scope)
        (filePreviewReceiver as FilePreviewEventService).events
            .filterIsInstance<CwFilePreviewEvent>()
            .onEach { openFilePreview(this, it) }
            .launchIn(scope)
        (liveStartEventReceiver as LiveStartEventService).eventFlow
            .filterIsInstance<com.pelnorel.android.shard.event.CwLiveStartEvent>()
            .onEach { handleLiveStart(this, it) }
            .launchIn(scope)
        // A network that comes back resumes a page load that was waiting for it.
        val monitoring = NetworkMonitoring(this, logger).also { networkMonitoring = it }
        // drop(1) skips the first value, and the filter lets only true through. So only a change
        // back to connected after this resume calls handleNetworkChange.
        monitoring.isConnected
            .drop(1)
            .filter { it }
            .onEach { handleNetworkChange(this) }
            .launchIn(scope)
        // Posted to the root view so it runs after this pass. By then the window token may exist,
        // which showKeyboardHeightProvider requires.
        binding.root.post { showKeyboardHeightProvider() }
    }

    /**
     * The resume-only collectors and the monitor stop first. The draft save runs on
     * lifecycleScope, because resumedScope is already cancelled. updateReadPosition does nothing
     * until the first fill.
     */
    override fun onPause() {
        resumedScope?.cancel()
        resumedScope = null
        networkMonitoring?.unregister()
        networkMonitoring = null
        lifecycleScope.launch { TimelineDraftSaver(this@TimelineActivity).run() }
        updateReadPosition()
        super.onPause()
    }

    override fun onDestroy() {
        // Dismissing the popup before the window goes away. The isInitialized check stops it from
        // being created only to be dismissed.
        if (keyboardHeightProvider.isInitialized()) keyboardHeightProvider.value.dismiss()
        // Passing null removes every pending callback and message, including the runnable queued
        // by showTimeline.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Search shows in the bar if there is room. The other four items are only ever in the
     * overflow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.search_keyword)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(Menu.NONE, R.id.action_info, Menu.NONE, R.string.description)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        // The room's member, file and task lists (each takes the room under ROOM_ID).
        menu.add(Menu.NONE, R.id.action_member_list, Menu.NONE, R.string.member)
        menu.add(Menu.NONE, R.id.action_file_list, Menu.NONE, R.string.file)
        menu.add(Menu.NONE, R.id.action_task_list, Menu.NONE, R.string.task)
        return true
    }

    /**
     * Example: with onboardingState at SHOW, showTools is false and all five items are hidden.
     * With HIDE or any other value they show. findItem uses ?. so a missing item is skipped.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // An empty my chat shows its onboarding instead of the room's tools.
        val showTools = onboardingState != MyChatOnboardingState.SHOW
        menu.findItem(R.id.action_search)?.isVisible = showTools
        menu.findItem(R.id.action_info)?.isVisible = showTools
        listOf(R.id.action_member_list, R.id.action_file_list, R.id.action_task_list).forEach { menu.findItem(it)?.isVisible = showTools }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every room screen opened here gets viewModel.roomId. Search uses RoomMessageSearchActivity's
     * own key, and the others use the literal "ROOM_ID".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Goes through the dispatcher, so the toolbar arrow follows the same
        // TimelineBackPressHandler path as system back.
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.action_search -> {
            startActivity(
                Intent(this, RoomMessageSearchActivity::class.java)
                    .putExtra(RoomMessageSearchActivity.ROOM_ID, viewModel.roomId)
            )
            true
        }
        R.id.action_info -> {
            startActivity(Intent(this, RoomDescriptionActivity::class.java).putExtra("ROOM_ID", viewModel.roomId))
            true
        }
        // The three list items share one branch, and only the target activity differs. Any id not
        // listed falls to the else branch, which opens the task list.
        R.id.action_member_list, R.id.action_file_list, R.id.action_task_list -> {
            val screen = when (item.itemId) {
                R.id.action_member_list -> RoomMemberListActivity::class.java
                R.id.action_file_list -> FileListActivity::class.java
                else -> TaskListActivity::class.java
            }
            startActivity(Intent(this, screen).putExtra("ROOM_ID", viewModel.roomId))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Overridden so every way of finishing, including the failure path in onCreate, stops updates
     * and may open the room list before the activity goes.
     */
    override fun finish() {
        // The room's updates stop before the room list below starts its own updater again.
        viewModel.stopUpdater()
        // Opened from outside the app (a notification, a link) the back goes to the room list.
        if (intent.getBooleanExtra(EXTRA_RETURN_TOP, false) && isTaskRoot) {
            // The room list is started before super.finish, so the task does not end up empty when
            // this timeline was its root.
            startActivity(TopActivity.createIntent(this))
        }
        super.finish()
    }

    /**
     * Each call through PeriodicUpdatable only stops the view model's updater.
     */
    override fun update() {
        viewModel.stopUpdater()
    }

    private fun initializeRecyclerView() {
        timelineLayoutManager = TimelineLayoutManager(this)
        // Deleted messages show only when IS_SHOW_DELETE_MESSAGE is set, which is off by default.
        // Link previews default to on. Every callback gets the activity, so taps, paging and
        // reactions all come back into this class.
        timelineAdapter = TimelineAdapter(
            context = this,
            canViewDeleted = viewModel.preferences.getBoolean("IS_SHOW_DELETE_MESSAGE", false),
            highlightChatId = viewModel.sinceChatId,
            roomId = viewModel.roomId,
            isFirstTime = savedInstanceStateIsFirst(),
            onMessageClick = TimelineMessageActionClick(this),
            onMessageLongClick = { _, result ->
                result.getString(com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog.RESULT_KEY)?.let {
                    // The long-press result carries the copied text under
                    // MessageCopyDialog.RESULT_KEY. A bundle without it is ignored; otherwise the
                    // text goes to the input.
                    TimelineInputTextHandler(binding.inputView).invoke(it)
                }
            },
            onLoadMoreTop = TimelineOldLoadHandler(this),
            onLoadMoreBottom = TimelineNewLoadHandler(this),
            onUserClick = TimelineProfileTapHandler(this),
            onUrlClick = { url ->
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    .onFailure { showNotice(false, R.string.not_found_app_to_open_with) }
            },
            onChatAction = { chat, reactionType -> onReactionAction(chat, reactionType) },
            onGroupShare = TimelineInvitationShareAction(this),
            bookmarkUseCase = viewModel.bookmarkUseCase,
            onLinkPreviewLoaded = viewModel::fetchLinkPreview,
            reactionService = reactionService,
            chatService = chatService,
            userDao = userDao,
            showLinkPreviews = viewModel.preferences.getBoolean("prefs_link_preview", true),
            myChatTracker = MyChatOnboardingTracker(viewModel.trackingService),
            groupChatTracker = GroupChatOnboardingTracker(viewModel.trackingService),
            timelineTracker = viewModel.timelineTracker.value,
            messageLimitTracker = messageLimitTracker,
            tracker = viewModel.tracker,
            logger = logger,
            buildConfigProvider = buildConfig,
        )
        // Layout manager, adapter, then scroll listener. The listener must be added so the flows
        // built from it below receive anything.
        binding.recyclerView.layoutManager = timelineLayoutManager
        binding.recyclerView.adapter = timelineAdapter
        binding.recyclerView.addOnScrollListener(timelineScrollListener)

        // The chains below all run on lifecycleScope, from onCreate until the activity is
        // destroyed, so they keep running while the screen is paused. In the date chain, catch
        // sits before onEach, so it handles errors from the scroll stages only. In the
        // read-position chain it sits after onEach, so it also covers updateReadPositionOnChange.
        val states = timelineScrollListener.stateChanges
        // The date of the first visible message follows the scroll.
        TimelineChatDateFlow(
            TimelineTimedChatFlow(
                TimelineRealChatFlow(
                    TimelineScrollChatFlow(
                        TimelineScrollPositionFlow(timelineScrollListener.scrollDeltas, this),
                        this
                    )
                )
            ),
            this
        )
            .catch { TimelineActivityDateTextErrorHandler(this@TimelineActivity).invoke(this, it) }
            .onEach { TimelineActivityDateTextUpdater(this).invoke(it) }
            .launchIn(lifecycleScope)
        // The date label fades in while the list moves and out when it stops.
        states.onEach { TimelineActivityDateTextFader(this, dateTextFaded).invoke(it) }.launchIn(lifecycleScope)
        // When the list stops, the read position moves and the scroll button follows.
        TimelineReadPositionTriggerFlow(states)
            .onEach { updateReadPositionOnChange(this, it) }
            .catch { logCollectError(this@TimelineActivity, it) }
            .launchIn(lifecycleScope)
        // Built from the same stateChanges. Each time the list settles, the position it stops at
        // is checked by checkDeleteMessageState.
        TimelineIdlePositionFlow(TimelineIdleStateFlow(states), this)
            .onEach { checkDeleteMessageState(this, it) }
            .launchIn(lifecycleScope)
        // The number of messages shown, read when the list stops on a message.
        TimelineIdleChatFlow(TimelineIdleStateFlow(states), this)
            .onEach { updateCountOnChat(this, it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Reads no saved bundle. It is true exactly when viewModel.isTimelineOpened is false, and the
     * adapter gets it as isFirstTime.
     */
    private fun savedInstanceStateIsFirst(): Boolean = !viewModel.isTimelineOpened

    /**
     * Every listener is tied to this activity's lifecycle, so a result is delivered only while the
     * activity is at least STARTED. Registering again for the same key replaces the earlier
     * listener.
     */
    private fun initializeFragmentResults() {
        val fm = supportFragmentManager
        fm.setFragmentResultListener("VOICE_RECORDER_DIALOG", this, TimelineResultCallback(this, 2))
        fm.setFragmentResultListener(DiscardConfirmDialog.KEY_REQUEST, this, TimelineResultCallback(this, 3))
        fm.setFragmentResultListener(PrepareCwLiveDialog.requestKey, this, TimelineResultCallback(this, 4))
        fm.setFragmentResultListener(MessageActionDialog.requestKey, this, TimelineResultCallback(this, 5))
        fm.setFragmentResultListener(ReactionMenuDialog.REQUEST_KEY, this, TimelineResultCallback(this, 6))
        fm.setFragmentResultListener(AllReactionMenuDialog.RESULT_REQUEST_KEY, this, TimelineResultCallback(this, 7))
        // The reaction menu's "all reactions" item opens the full list.
        fm.setFragmentResultListener(ReactionMenuDialog.ALL_REACTION_MENU_REQUEST_KEY, this) { _, result ->
            result.getString("chat_id")?.let { chatId ->
                FragmentUtils.showIfAbsent(fm, "AllReactionMenuDialog", TimelineAllReactionMenuLauncher(this, chatId))
            }
        }
        // Both delete results go through launchActivityWhenStarted, so the removal starts in a
        // coroutine rather than inside the listener call.
        fm.setFragmentResultListener("DELETE_MESSAGE_DIALOG", this) { _, result ->
            launchActivityWhenStarted { removeMessageAction(this@TimelineActivity, result) }
        }
        fm.setFragmentResultListener("DELETE_MESSAGE_FILE_DIALOG", this) { _, result ->
            launchActivityWhenStarted { removeMessageAndFileAction(this@TimelineActivity, result) }
        }
    }

    /**
     * Shows the member requests banner to the admins of a room that has join requests.
     */
    fun initializeMemberRequests() {
        // Example: an admin of a room with no requests sees no banner, and a member who is not an
        // admin never sees it either; both conditions must hold.
        val room = viewModel.room
        binding.secondLabel.isVisible = room.isMyAdmin() && room.hasMemberRequests()
    }

    /**
     * Sets the input up for the room: what the user may send, the external-member notice and, the
     * first time, the stored draft.
     */
    fun initializeInputView(isInitial: Boolean) {
        // Each permission is read from the room every time this runs, so calling it again after
        // the room changes brings the input up to date.
        val room = viewModel.room
        binding.inputView.apply {
            isVisible = room.canSendMessage()
            hasExternalMember = room.externalMember
            isDeniedAddTask = !room.canAddTask()
            isDeniedUploadFile = !room.canUploadFile()
        }
        // Only the first setup restores the draft. Later calls with false keep whatever the user
        // has typed.
        if (isInitial) restoreDraft()
    }

    /**
     * Puts the room's stored draft back in the input.
     */
    fun restoreDraft() {
        // A failed read is logged and the empty string is used, so setMessageAndFocus runs either
        // way.
        lifecycleScope.launch {
            val draft = runCatching { viewModel.getDraftChat() }
                .onFailure { logger.logWithError(TAG, it) }
                .getOrDefault("")
            binding.inputView.setMessageAndFocus(draft, false)
        }
    }

    /**
     * Leaves edit mode: the input goes back to writing a new message.
     */
    fun closeEditMode() {
        // Read before setMode(0). Only when an edit was in progress are finishSend, the cleared
        // text and restoreDraft run, so leaving any other mode keeps the typed text.
        val wasEditing = viewModel.editMessageId.value.isNotBlank()
        binding.inputView.setMode(0)
        if (wasEditing) {
            viewModel.finishSend()
            binding.inputView.binding.timelineInputEditText.setText("")
            restoreDraft()
        }
    }

    fun setInputMode(mode: Int) {
        binding.inputView.setMode(mode)
    }

    /**
     * The bottom space the emoji or mention panel takes; 0 closes it.
     */
    fun updateBottomSpace(height: Int) {
        // Example: height 0 hides the panel. A positive height reopens the mention selector if it
        // is showing, otherwise the emoticon selector, at that height.
        if (height == 0) {
            binding.inputView.hideKeyboardView()
        } else if (binding.inputView.isMentionShown) {
            binding.inputView.showMentionSelector(height, viewModel.roomId)
        } else {
            binding.inputView.showEmoticonSelector(height)
        }
    }

    private fun keyboardPanelHeight(): Int {
        // Portrait uses the measured keyboard height, landscape uses defaultInputHeight. Example:
        // in landscape with defaultInputHeight still 0, the input view's defaultKeyboardHeight is
        // returned instead.
        val measured = if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            savedKeyboardHeight
        } else {
            defaultInputHeight
        }
        return if (measured > 0) measured else binding.inputView.defaultKeyboardHeight
    }

    private fun showKeyboardHeightProvider() {
        val provider = keyboardHeightProvider.value
        // The popup is shown only once, only when the root view has a window token, and never
        // while finishing. This keeps showAtLocation from failing on a detached window.
        if (!provider.isShowing && binding.root.windowToken != null && !isFinishing) {
            // Color 0 is fully transparent, so the measuring popup is never seen.
            provider.setBackgroundDrawable(ColorDrawable(0))
            provider.showAtLocation(binding.root, 0, 0, 0)
        }
    }

    fun scrollToPosition(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    /**
     * Sends the input or saves the edit of the message in edit mode.
     */
    fun dispatchInputAction(action: TimelineInputUiAction) {
        when (action) {
            is TimelineInputUiAction.OnClickSendMessage -> {
                // The mode is read at tap time, before the coroutine starts, so the sender uses
                // the mode the user sent in even if the input changes meanwhile.
                val mode = binding.inputView.currentMode
                lifecycleScope.launch { TimelineMessageSender(this@TimelineActivity, mode, action.message).run() }
            }
            TimelineInputUiAction.OnClickEmoji -> {
                // Emoji and mention each act as a toggle. A second tap returns to text input; the
                // first opens the panel at keyboardPanelHeight().
                if (binding.inputView.isEmoticonShown) {
                    binding.inputView.resetToTextInput()
                } else {
                    binding.inputView.showEmoticonSelector(keyboardPanelHeight())
                }
            }
            TimelineInputUiAction.OnClickMention -> {
                if (binding.inputView.isMentionShown) {
                    binding.inputView.resetToTextInput()
                } else {
                    binding.inputView.showMentionSelector(keyboardPanelHeight(), viewModel.roomId)
                }
            }
            is TimelineInputUiAction.OnClickKeyboardEmoji -> binding.inputView.onEmoticonClick(action.emoticon)
            TimelineInputUiAction.OnClickMentionSelectUser, TimelineInputUiAction.OnClickToAll ->
                binding.inputView.resetToTextInput()
            // Opens the system document picker for any openable file, one at a time. The result
            // goes to TimelineActivityDocumentResultHandler.
            TimelineInputUiAction.OnClickUpload -> documentLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            )
            TimelineInputUiAction.OnClickTask -> taskAddOrUpdateLauncher.launch(
                TaskAddActivity.createIntent(this, viewModel.roomId)
            )
            // The call flow always starts with the permission request, and
            // requestPermissionsLauncher's result decides between a snackbar, the member picker
            // and the prepare dialog.
            TimelineInputUiAction.OnClickLive -> requestPermissionsLauncher.launch(requiredPermissions())
            TimelineInputUiAction.OnClickVoice -> supportFragmentManager.notExists("VoiceRecorderDialog", SelectVoiceRecorderLauncher)
            // Fine and coarse location are asked for together, and the result goes to
            // TimelineResultCallback with 0.
            TimelineInputUiAction.OnClickLocation -> locationPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            // Photo and video capture ask for the same permissions. Only the launcher, and so the
            // callback number (8 or 10), differs.
            TimelineInputUiAction.OnClickTakeAPhoto -> imageCapturePermissionLauncher.launch(capturePermissions())
            TimelineInputUiAction.OnClickTakeAVideo -> videoCapturePermissionLauncher.launch(capturePermissions())
            TimelineInputUiAction.OnClickSelectPhotos -> imageSelectPermissionLauncher.launch(mediaPermissions(Manifest.permission.READ_MEDIA_IMAGES))
            TimelineInputUiAction.OnClickSelectVideos -> videoSelectPermissionLauncher.launch(mediaPermissions(Manifest.permission.READ_MEDIA_VIDEO))
        }
    }

    /**
     * When isAndroidQOrLater() is false, the storage write permission is requested together with
     * the camera.
     */
    private fun capturePermissions(): Array<String> =
        if (isAndroidQOrLater()) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /**
     * Example: picking photos on API 34 asks for READ_MEDIA_IMAGES and
     * READ_MEDIA_VISUAL_USER_SELECTED, on API 33 only READ_MEDIA_IMAGES, and below 33
     * READ_EXTERNAL_STORAGE.
     */
    private fun mediaPermissions(mediaPermission: String): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
            arrayOf(mediaPermission, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(mediaPermission)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * The flag passed to MediaPickerActivity.createIntent is true for images and false for videos.
     */
    fun launchImagePicker() {
        photoSelectLauncher.launch(MediaPickerActivity.createIntent(this, true))
    }

    fun launchVideoPicker() {
        videoSelectLauncher.launch(MediaPickerActivity.createIntent(this, false))
    }

    /**
     * Asks again for access to the pictures and videos, or for storage before Android 13.
     */
    fun requestStoragePermission() {
        // From API 33 both media permissions are asked for at once. The result only shows a
        // snackbar on a denial.
        storagePermissionLauncher.launch(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        )
    }

    private fun onImageCaptured(success: Boolean) {
        // The flag is cleared first, whatever the outcome of the capture.
        passCodeUtils.setVisibleExternalApps(false)
        val uri = viewModel.uploadFileUri
        // A cancelled capture, or a missing Uri, deletes the captured file through the view model
        // and shows nothing.
        if (!success || uri == null) {
            viewModel.deleteCapturedFile()
            return
        }
        // The photo goes to the upload preview by its Uri. showIfAbsent is keyed on the
        // FileUploadPreviewDialog tag.
        FragmentUtils.showIfAbsent(supportFragmentManager, "FileUploadPreviewDialog", TimelineCameraUploadPreviewLauncher(uri, this))
    }

    private fun onVideoCaptured(success: Boolean) {
        passCodeUtils.setVisibleExternalApps(false)
        val uri = viewModel.uploadFileUri
        if (!success || uri == null) {
            viewModel.deleteCapturedFile()
            return
        }
        // The recording is a media store entry, read through its content uri on every release.
        val file: MediaFile = UriFile(applicationContext, uri)
        // Shares the FileUploadPreviewDialog tag with the photo path, but goes through
        // VideoIntentUploadAction with the wrapped file.
        FragmentUtils.showIfAbsent(supportFragmentManager, "FileUploadPreviewDialog", VideoIntentUploadAction(file, this))
    }

    /**
     * A tap on the add button of a message's reactions opens the reaction menu; a tap on a
     * reaction adds it (or the user's reaction is changed to it).
     */
    private fun onReactionAction(chat: Chat, reactionType: String?) {
        // Both null and "" mean the add button was tapped, so the reaction menu opens from a
        // coroutine.
        if (reactionType.isNullOrEmpty()) {
            lifecycleScope.launch { TimelineViewModel.showReactionMenuDialog(chat, viewModel) }
            return
        }
        // The reaction is matched by type among chat.getReactions(false). If no reaction of that
        // type exists, the tap does nothing.
        chat.getReactions(false).firstOrNull { it.type == reactionType }?.let {
            TimelineReactionToggleHandler(this).invoke(chat.messageId, it)
        }
    }

    /**
     * Loads older messages when the network is there; otherwise the request waits for it.
     */
    fun loadOldFromNetworkCheck() {
        // Returns silently when offline; no error is shown. The network chain in onResume calls
        // handleNetworkChange once the connection is back.
        if (!viewModel.networkAvailabilityChecker.isAvailable) return
        lifecycleScope.launch { TimelineOlderMessagesLoader(this@TimelineActivity).run() }
    }

    /**
     * Same offline check as the older-message load, with TimelineNewerMessagesLoader run in a
     * coroutine instead.
     */
    fun loadNewFromNetworkCheck() {
        if (!viewModel.networkAvailabilityChecker.isAvailable) return
        lifecycleScope.launch { TimelineNewerMessagesLoader(this@TimelineActivity).run() }
    }

    /**
     * Shows the rows of a fresh timeline: the opened messages, then the limitation and onboarding
     * rows when they apply.
     */
    fun showTimeline(messages: MessageMap, scrollToLatest: Boolean) {
        // The replaced map sets the count that goes to the view model before the helper rows are
        // added.
        timelineAdapter.replaceMessages(messages)
        viewModel.updateChatCount(timelineAdapter.messageMap.size)
        timelineAdapter.lastReadSeq = viewModel.room.readCount
        // Example: with readCount 40 and unreadCount 3, lastReadSeq is 40 and unreadSeq 41. With
        // unreadCount 0, unreadSeq is 0, meaning there is no unread mark.
        timelineAdapter.unreadSeq = if (viewModel.room.unreadCount > 0) viewModel.room.readCount + 1 else 0L
        addChatIfMissing()
        addOnboardingChat()
        timelineAdapter.notifyDataSetChanged()
        // A message to open at is scrolled to; otherwise the first unread one, or the latest.
        val target = when {
            // When scrolling to the latest is not forced, sinceChatId wins, then the row whose
            // index equals unreadSeq. A lookup that returns -1 falls back to lastItemPosition.
            !scrollToLatest && viewModel.sinceChatId.isNotBlank() -> timelineAdapter.indexOfChat(viewModel.sinceChatId)
            !scrollToLatest && timelineAdapter.unreadSeq > 0 ->
                timelineAdapter.messageIds.indexOfFirst { timelineAdapter.messageMap[it]?.index == timelineAdapter.unreadSeq }
            else -> -1
        }
        binding.recyclerView.scrollToPosition(if (target >= 0) target else timelineLayoutManager.lastItemPosition)
        // Set before refresh. From now on onStart refreshes and updateReadPosition is allowed to
        // run.
        finishedFlag = true
        viewModel.refresh()
        // Posted with no delay, so the runnable runs on a later turn of the main looper, not
        // inside this call. onDestroy removes it if it is still pending.
        handler.postDelayed(TimelineActivityPostDelayedRunnable(this), 0)
    }

    /**
     * Adds the message limitation row on top when the plan hides older messages of the room.
     */
    fun addChatIfMissing() {
        // Nothing happens unless the view model reports limited messages. The key check keeps the
        // row from being added twice.
        if (!viewModel.hasLimitedMessages) return
        if (timelineAdapter.messageMap.containsKey(Chat.OTHER_CHAT.messageId)) return
        timelineAdapter.replaceMessages(MessageMap().apply { put(Chat.OTHER_CHAT.messageId, Chat.OTHER_CHAT) })
        timelineAdapter.notifyItemInserted(timelineAdapter.indexOfChat(Chat.OTHER_CHAT.messageId))
    }

    /**
     * Adds the onboarding row on top of an empty my chat or group chat.
     */
    fun addOnboardingChat() {
        // Either onboarding at SHOW is enough. The key check makes repeated calls add only one
        // MY_CHAT row.
        val show = viewModel.myChatOnboardingState.value == MyChatOnboardingState.SHOW ||
            viewModel.groupChatOnboardingState.value == GroupChatOnboardingState.SHOW
        if (!show || timelineAdapter.messageMap.containsKey(Chat.MY_CHAT.messageId)) return
        timelineAdapter.addChat(Chat.MY_CHAT)
    }

    /**
     * Takes the onboarding row out of the timeline.
     */
    fun removeMessageFromTimeline() {
        // The index is taken before removal, so notifyItemRemoved names the row's old position. If
        // the row is absent (-1), nothing changes.
        val index = timelineAdapter.indexOfChat(Chat.MY_CHAT.messageId)
        if (index == -1) return
        timelineAdapter.messageMap.remove(Chat.MY_CHAT.messageId)
        // messageIds is rebuilt from the map's keys, so positions match the map again after the
        // removal.
        timelineAdapter.messageIds = timelineAdapter.messageMap.keys.toTypedArray()
        timelineAdapter.notifyItemRemoved(index)
    }

    /**
     * Moves the read position to the newest message on screen.
     */
    fun updateReadPosition() {
        // Does nothing before the first fill, so a pause during loading moves no read position.
        if (!finishedFlag) return
        launchActivityWhenStarted { updateReadPosition(null) }
    }

    /**
     * The read position moved from `from` to `to` read messages: the rows lose their unread marks.
     */
    fun markMessagesRead(chatId: Long, to: Long, from: Long) {
        // Equal counts mean the position did not move. Otherwise lastReadSeq is always updated,
        // and the full redraw happens only when chatId is still marked unread.
        if (to == from) return
        timelineAdapter.lastReadSeq = to
        if (!timelineAdapter.isUnreadById(chatId)) return
        timelineAdapter.notifyDataSetChanged()
    }

    /**
     * New messages arrived while the list is not at the bottom: a snackbar offers to go to them.
     * With clearTimeline the timeline is opened again at sinceChatId.
     */
    fun showNewMessageNotifier(sinceChatId: String, clearTimeline: Boolean) {
        // The scroll button is hidden before the snackbar appears. Its action opens the new
        // messages through TimelineNewMessageClickListener.
        hideScrollButton()
        com.google.android.material.snackbar.Snackbar
            .make(binding.coordinatorLayout, R.string.notify_append_chat_message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
            .setAction(R.string.a11y_move_to_chat, TimelineNewMessageClickListener(clearTimeline, this, sinceChatId))
            .addCallback(NewMessageNotifierCallback(this))
            .show()
    }

    fun fadeInScrollButton() {
        // The visibility check means a repeated call does not restart a running fade. The same
        // guard in hideScrollButton works the other way round.
        if (binding.sendButton.isVisible) return
        binding.sendButton.startAnimation(FadeInAnimation(TimelineShowScrollButton(this)))
    }

    fun hideScrollButton() {
        if (!binding.sendButton.isVisible) return
        // Fades out over 200 ms. TimelineHideScrollButton runs when the animation ends.
        binding.sendButton.startAnimation(FadeOutAnimation(200L, {}, TimelineHideScrollButton(this)))
    }

    // TimelineInputView.OnTimelineInputActionListener

    override fun onCameraClick() = dispatchInputAction(TimelineInputUiAction.OnClickTakeAPhoto)

    /**
     * Each input-view tap becomes a TimelineInputUiAction, so dispatchInputAction is the one place
     * where the inputs are handled.
     */
    override fun onUploadClick() = dispatchInputAction(TimelineInputUiAction.OnClickUpload)

    override fun onLiveClick() = dispatchInputAction(TimelineInputUiAction.OnClickLive)

    override fun onTaskClick() = dispatchInputAction(TimelineInputUiAction.OnClickTask)

    /**
     * The other button leads to the location permission request.
     */
    override fun onOtherClick() = dispatchInputAction(TimelineInputUiAction.OnClickLocation)

    /**
     * Send and edit-save build the same action. The current mode, read in dispatchInputAction,
     * decides whether a new message is sent or an edit is saved.
     */
    override fun onSendClick() = dispatchInputAction(TimelineInputUiAction.OnClickSendMessage(binding.inputView.message))

    override fun onEditSaved() = dispatchInputAction(TimelineInputUiAction.OnClickSendMessage(binding.inputView.message))

    override fun onEditCloseClick() = closeEditMode()

    override fun onVoiceClick() = dispatchInputAction(TimelineInputUiAction.OnClickVoice)

    override fun onNormalModeRestored() {
        // The room may have changed what the user is allowed to send while a message was sent.
        binding.inputView.isDeniedAddTask = !viewModel.room.canAddTask()
    }

    override fun onEmoticonOpened() = dispatchInputAction(TimelineInputUiAction.OnClickEmoji)

    /**
     * Closing the mention list returns to text input, just as a second tap on the mention button
     * does.
     */
    override fun onMentionDismissed() {
        binding.inputView.resetToTextInput()
    }

    override fun onTextInput(message: String) {
        binding.inputView.appendMessage(message)
    }

    /**
     * Only the text field is cleared here. The mode and the open panel stay as they are.
     */
    override fun onMessageSent() {
        binding.inputView.binding.timelineInputEditText.setText("")
    }

    /**
     * Each change launches its own coroutine, and saveDraftIfNeeded decides whether anything is
     * stored.
     */
    override fun onDraftChanged() {
        lifecycleScope.launch { viewModel.saveDraftIfNeeded(binding.inputView.message) }
    }

    companion object {
        /**
         * The log tag restoreDraft uses when reading the draft fails.
         */
        const val TAG = "TimelineActivity"
        /**
         * The keys createIntent writes. finish() reads EXTRA_RETURN_TOP back.
         */
        private const val EXTRA_ROOM_ID = "ROOM_ID"
        private const val EXTRA_CHAT_ID = "CHAT_ID"
        private const val EXTRA_RETURN_TOP = "RETURN_TOP"

        /**
         * Opens the room's timeline, at chatId when it is given. With returnTop the back press of
         * a timeline opened from outside the app goes to the room list.
         */
        fun createIntent(
            context: Context,
            roomId: Long,
            chatId: String = "",
            returnTop: Boolean = false,
            transitionAnimation: ActivityTransitionAnimation? = null,
        ): Intent = Intent(context, TimelineActivity::class.java).apply {
            // a VIEW action, so the intent also serves as the launcher shortcut to a room
            action = Intent.ACTION_VIEW
            // chatId defaults to "" and returnTop to false. The transition animation is added only
            // when one is given, so its key is absent otherwise.
            putExtra(EXTRA_ROOM_ID, roomId)
            putExtra(EXTRA_CHAT_ID, chatId)
            putExtra(EXTRA_RETURN_TOP, returnTop)
            if (transitionAnimation != null) putExtra("TRANSITION_ANIMATION", transitionAnimation)
        }
    }
}
