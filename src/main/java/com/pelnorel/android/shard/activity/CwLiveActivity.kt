/*
 * Runs the screen for one live call. It reads the call parameters from the launching intent,
 * checks permissions and tests that the microphone can record, then starts and binds
 * CwLiveService; the rest of the code reads that service's engine, views and flags through
 * liveService. Each event from CwLiveEventService redraws the member list, the mic button, the
 * main video area and the options menu. The main area shows either a SurfaceView held by the
 * service or an avatar loaded with Glide, chosen by toggleVideoMuted and showVideoScreen from the
 * service flags. Binding is made in onStart and dropped in onStop, and a phone call going off-hook
 * ends the live call.
 */
package com.pelnorel.android.shard.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PersistableBundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.CwLiveMember
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.CwLiveAdapter
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.legacy.databinding.ActivityCwLiveBinding
import com.pelnorel.android.shard.misc.CWTelephonyCallback
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.service.live.CwLiveEventService
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.receiver.CwLiveEventReceiver
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.CwLiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.clicks

/**
 * Also serves as the adapter's click listener, so a tap on a row goes to onMemberSelected, which
 * may swap what fills the main video area.
 */
@AndroidEntryPoint
class CwLiveActivity :
    Hilt_CwLiveActivity(),
    CwLiveAdapter.OnItemClickListener {

    companion object {
        internal const val TAG = "CwLiveActivity"

        private const val PARAM_LIVE_ID = "live_id"
        private const val PARAM_ROOM_ID = "room_id"
        private const val PARAM_LIMIT_NUM = "limit_num"
        private const val PARAM_APP_ID = "app_id"
        private const val PARAM_ACCESS_TOKEN = "access_token"
        private const val PARAM_REAL_TIME_MESSAGE_KEY = "real_time_message_key"
        private const val PARAM_VIDEO_MUTED = "video_muted"

        /**
         * Each CwLiveStart field is stored under its own key, and the lazy properties below read
         * them back with defaults ("" for strings, 0, false); FLAG_ACTIVITY_SINGLE_TOP reuses this
         * activity when it is already on top instead of stacking a second call screen.
         */
        fun createIntent(context: Context, cwLiveStart: CwLiveStart): Intent {
            return Intent(context, CwLiveActivity::class.java).apply {
                putExtra(PARAM_LIVE_ID, cwLiveStart.liveId)
                putExtra(PARAM_ROOM_ID, cwLiveStart.roomId)
                putExtra(PARAM_LIMIT_NUM, cwLiveStart.limitNum)
                putExtra(PARAM_APP_ID, cwLiveStart.appId)
                putExtra(PARAM_ACCESS_TOKEN, cwLiveStart.accessToken)
                putExtra(PARAM_REAL_TIME_MESSAGE_KEY, cwLiveStart.realTimeMessageKey)
                putExtra(PARAM_VIDEO_MUTED, cwLiveStart.videoMuted)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    internal val viewModel: CwLiveViewModel by viewModels()

    /**
     * The call's room, kept in the view model (its trackers and its room name read it); the
     * toolbar shows the room's name.
     */
    internal var roomId: Long
        get() = viewModel.roomId
        set(value) {
            // Stored before the title is set, because the title reads roomName for the new id; a
            // failed name lookup leaves the title blank.
            viewModel.roomId = value
            supportActionBar?.title = viewModel.roomName.getOrElse { "" }
        }
    /**
     * Each of these reads the intent once, on first use, so a missing extra yields its default
     * rather than a crash.
     */
    internal val liveId by lazy { intent.getStringExtra(PARAM_LIVE_ID).orEmpty() }
    /**
     * A missing limit reads as 0, which onCreate treats as a failed start.
     */
    internal val limitNum by lazy { intent.getIntExtra(PARAM_LIMIT_NUM, 0) }
    internal val appId by lazy { intent.getStringExtra(PARAM_APP_ID).orEmpty() }
    internal val accessToken by lazy { intent.getStringExtra(PARAM_ACCESS_TOKEN).orEmpty() }
    internal val realTimeMessageKey by lazy { intent.getStringExtra(PARAM_REAL_TIME_MESSAGE_KEY).orEmpty() }
    internal val isVideoMuted by lazy { intent.getBooleanExtra(PARAM_VIDEO_MUTED, false) }
    /**
     * One connection object is reused for every bindService and unbindService call, since
     * unbinding needs the same instance that was bound.
     */
    private val serviceConnection by lazy { CwLiveServiceConnection(this) }
    internal var liveService: CwLiveService? = null
    internal var isBound = false
    /**
     * Copies CwLiveService.isRunning; when it is true, onCreate skips the mic test and the service
     * start and relies on onStart to bind to the running service.
     */
    internal var isMicAvailable = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable, so the delayed menu refresh posted from the mode switch always refers to
     * the same object.
     */
    private val refreshRunnable = Runnable { invalidateOptionsMenu() }

    internal var isStarted = false
    /**
     * Set once the activity comes back from being stopped.
     */
    internal var isRestarted = false

    internal val adapter by lazy {
        // Gives each row its video view: the service's local surface for the own account, the
        // remote view for anyone else, and null while no service is bound.
        CwLiveAdapter(this) { id ->
            liveService?.run { if (id == viewModel.accountId) localSurfaceViewLazy.value else getRemoteView(id) }
        }
    }
    internal val binding by viewBinding(ActivityCwLiveBinding::bind)

    /**
     * Read once per instance; onSaveInstanceState stores it so the next instance can compare
     * orientations.
     */
    private val currentOrientation by lazy { resources.configuration.orientation }

    // NOTE: Android12 以上では TelephonyCallback を使う
    private var telephonyCallback: CWTelephonyCallback? = null
    /**
     * Kept so onDestroy can unregister the same listener it registered.
     */
    private var phoneStateListener: PhoneStateListener? = null

    @Inject
    lateinit var cwLiveEventReceiver: CwLiveEventReceiver

    @Inject
    lateinit var getCurrentUserUseCase: GetCurrentUserUseCase

    @Inject
    lateinit var passCodeUtils: PassCodeUtils

    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var logger: Logger

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Keeps the display awake for the whole call.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setShowWhenLocked(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cw_live)

        // When permissions are missing, checkPermissions has already finished the activity, so the
        // return skips all setup and starts no flows or service.
        if (!checkPermissions()) return

        (cwLiveEventReceiver as CwLiveEventService).eventFlow.onEach {
            // Each event is applied first, and the UI is then redrawn from the updated service
            // state; the collection is tied to lifecycleScope and ends with the activity.
            handleLiveEvent(it)
            hideWaitMessage()
            updateMicState()
            toggleVideoMuted()
            invalidateOptionsMenu()
        }.launchIn(lifecycleScope)

        setSupportActionBar(binding.cwLiveToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        binding.cwLiveRecyclerView.apply {
            setHasFixedSize(true)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        binding.cwLiveRecyclerView.layoutManager = linearLayoutManager
        val isPortrait =
            (resources != null && resources.configuration != null && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // In landscape the member list is laid out from the end.
        linearLayoutManager.reverseLayout = !isPortrait
        binding.cwLiveRecyclerView.adapter = adapter

        binding.cwLiveTurnOff.clicks()
            .onEach {
                // Releases and stops the service before closing, so the call does not keep running
                // without a screen.
                stopLiveService()
                finish()
            }.launchIn(lifecycleScope)

        binding.cwLiveMyMuteChange.clicks()
            .onEach {
                // The flag is flipped first and then pushed to the engine; updateMicState redraws
                // the button only once the live has started.
                liveService?.apply {
                    isMuted = !isMuted
                    rtcEngine?.muteLocalAudioStream(isMuted)
                }
                updateMicState()
            }.launchIn(lifecycleScope)

        binding.cwLiveEnableMyVideo.clicks()
            .onEach {
                // Inside apply, isVideoMuted means the service's property, not the activity's
                // intent-based value of the same name.
                liveService?.apply {
                    isVideoMuted = !isVideoMuted
                    rtcEngine?.muteLocalVideoStream(isVideoMuted)
                    if (isVideoMuted) {
                        binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_off_vector)
                        binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
                    } else {
                        binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_on_vector)
                        binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_dark)
                    }
                }
                toggleVideoMuted()
                invalidateOptionsMenu()
            }.launchIn(lifecycleScope)

        // A tap anywhere on the root toggles the toolbar.
        binding.root.clicks()
            .onEach {
                supportActionBar?.apply {
                    if (isShowing) hide() else show()
                }
            }.launchIn(lifecycleScope)

        // NOTE: Android12以上では READ_PHONE_STATE の権限がある場合のみ TelephonyCallback を登録する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Below Android 12 a PhoneStateListener is used, and an off-hook state ends the call
            // the same way the turn-off button does.
            val phoneStateListener = object : PhoneStateListener() {
                @Deprecated("Deprecated in Java")
                override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                    if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        stopLiveService()
                        finish()
                    }
                }
            }
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            this.phoneStateListener = phoneStateListener
        } else {
            // On Android 12 and later the callback is registered only with READ_PHONE_STATE
            // granted; runCatching swallows any registration failure, and the call then runs
            // without watching the phone state.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                telephonyManager?.let {
                    runCatching {
                        // The callback runs only for CALL_STATE_OFFHOOK.
                        val callback = CWTelephonyCallback {
                            stopLiveService()
                            finish()
                        }
                        telephonyCallback = callback
                        // mainExecutor delivers the callback on the main thread, where
                        // stopLiveService and finish must run.
                        it.registerTelephonyCallback(mainExecutor, callback)
                    }
                }
            }
        }

        isMicAvailable = CwLiveService.isRunning
        // 画面の向きが変わった時のみパスコード画面の起動を抑制する
        if (savedInstanceState == null) {
            // On a fresh start the pass code screen is not held back.
            passCodeUtils.setPreventPassCodeEnabled(false)
        } else {
            val previousOrientation = savedInstanceState.getInt("previous_orientation", -1)
            // The -1 default counts a missing value as a change; for example, saved portrait and
            // current landscape differ, so prevention is enabled.
            passCodeUtils.setPreventPassCodeEnabled(currentOrientation != previousOrientation)
        }

        // Back does the same as the toolbar's home button: it finishes at once or asks first
        // through showLeaveDialog.
        onBackPressedDispatcher.addCallback {
            if (isLeaving()) {
                finish()
            } else {
                showLeaveDialog()
            }
        }

        // The mic test, parameter check and service start run only when the service is not already
        // running.
        if (!isMicAvailable) {
            val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(this)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }

            // マイクが他のアプリで使用中でないか録音を試して確認する
            try {
                // Recording into a cache file fails in prepare or start when the mic cannot be
                // used.
                mediaRecorder.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                    setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
                    setOutputFile(
                        File(
                            cacheDir,
                            "MediaUtil#micAvailTestFile"
                        ).absolutePath
                    )
                    prepare()
                    start()
                }
            } catch (e: Throwable) {
                // The recorder is released before any other handling; IOException and
                // RuntimeException show a dialog that cannot be cancelled and whose OK finishes,
                // and the return keeps the service from starting, while any other Throwable is
                // rethrown.
                mediaRecorder.release()
                if (e is IOException || e is RuntimeException) {
                    AlertDialog.Builder(this)
                        .setMessage(R.string.cw_live_other_app)
                        .setPositiveButton(R.string.ok) { _, _ -> finish() }
                        .setCancelable(false)
                        .show()
                    return
                }
                throw e
            }

            // Frees the recorder once the test recording has started.
            mediaRecorder.release()

            // Outside apply this is the activity's value taken from the intent, so the button
            // starts in the off look when the call was launched muted.
            if (isVideoMuted) {
                binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_off_vector)
                binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
            }
            intent?.let {
                // Uses the roomId setter, so the view model and the title are updated together; a
                // missing extra gives 0.
                roomId = it.getLongExtra(PARAM_ROOM_ID, 0L)

                // A limit of 0 is reported, a notice is shown, and the activity finishes before
                // any service is started.
                if (limitNum == 0) {
                    tracker.reportError(roomId, TAG, "initializeParams")
                    showNotice(false, R.string.raise_error)
                    finish()
                    return
                }
            }

            launchActivityWhenStarted {
                // The own member row is added through a suspending user lookup.
                addMyCwLiveMember()
            }

            val intent = Intent(this, CwLiveService::class.java)
            // Started before binding, so the service outlives the unbind in onStop; when binding
            // fails, the started service is stopped again.
            this.startService(intent)
            if (!this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                this.stopService(intent)
            }
        }
    }

    /**
     * Returns true only when every required permission is granted; otherwise it shows a notice
     * worded for the API level, stops the service and finishes.
     */
    private fun checkPermissions(): Boolean {
        var isGrantedAll = true
        requiredPermissions().forEach { permission ->
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                isGrantedAll = false
                return@forEach
            }
        }
        if (!isGrantedAll) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                showNotice(false, R.string.require_mic_and_camera_permission)
            } else {
                showNotice(false, R.string.require_mic_and_camera_phone_nearby_permission)
            }
            stopLiveService()
            // Called directly as well, because stopLiveService does nothing while liveService is
            // still null.
            stopService(Intent(this, CwLiveService::class.java))
            finish()
            return false
        } else {
            return true
        }
    }

    /**
     * Builds the own row from the current user and the service flags, and adds it only when an
     * equal member is not already in the list, so repeated calls do not add duplicates.
     */
    internal suspend fun addMyCwLiveMember() {
        val myUser = getCurrentUserUseCase.getCurrentUser()
        val user = CwLiveMember(
            id = viewModel.accountId,
            imageUrl = myUser.avatarUrl,
            name = myUser.name,
            isMuted = liveService?.isMuted == true,
            isVideoOn = liveService?.isVideoMuted == true
        )
        adapter.apply {
            if (!members.contains(user)) {
                members.add(user)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null when no service is held; otherwise it releases the service's resources and
     * returns what stopService reports.
     */
    fun stopLiveService(): Boolean? {
        liveService?.let {
            it.releaseResources()
            return stopService(Intent(this, CwLiveService::class.java))
        }
        return null
    }

    /**
     * When the app is unlocked, TopActivity is opened before this screen closes; otherwise the
     * screen simply closes.
     */
    override fun finish() {
        if (applicationLifecycleState.isUnlocked()) {
            startActivity(TopActivity.createIntent(applicationContext))
            super.finish()
        } else {
            super.finish()
        }
    }

    /**
     * True when there is no service, the own video is muted, or the leaving message has already
     * been shown; in those cases back and home close without asking.
     */
    internal fun isLeaving(): Boolean {
        return liveService == null || liveService?.isVideoMuted == true || viewModel.isPelnorelLiveLeavingMessageShownUseCase.invoke()
    }

    fun showLeaveDialog() {
        // Records the confirmation before showing the dialog, so the next back press finishes
        // without it.
        viewModel.confirmPelnorelLiveLeavingUseCase(true)

        AlertDialog.Builder(this)
            .setMessage(R.string.cw_live_away_call_screen)
            .setPositiveButton(R.string.ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    /**
     * Returns false without a service, for the member already in lastEventTime, or while isReady
     * is set; for example, with lastEventTime 5 and a tap on member 7, lastEventTime becomes 7,
     * the row highlight moves and every row redraws.
     */
    override fun onMemberSelected(member: CwLiveMember): Boolean {
        val liveService = liveService ?: return false
        if (liveService.lastEventTime != member.id && !liveService.isReady) {
            liveService.lastEventTime = member.id
            adapter.selectedMemberId = member.id
            adapter.notifyItemRangeChanged(0, adapter.members.size)

            // The member's isVideoOn flag or the call's voice mode picks the avatar; otherwise the
            // member's video is shown.
            if (member.isVideoOn || liveService.isRemoteVideoMuted) {
                showAvatar(member.imageUrl)
            } else {
                showVideoScreen()
            }
            return true
        }
        return false
    }

    /**
     * Hides the video container and shows the circle-cropped image; the placeholder also covers a
     * null or failing url, and applicationContext keeps the load from being tied to this activity.
     */
    fun showAvatar(url: String?) {
        binding.cwLiveVideoViewContainer.visibility = View.GONE
        binding.cwLiveVideoImage.visibility = View.VISIBLE
        val request = (Glide.with(applicationContext) as GlideRequests)
            .load(url)
            .placeholder(R.drawable.ico_avatar_not_found)
            .error(R.drawable.ico_avatar_not_found)
            .circleCrop()
        ViewUtils.withCrossFade(request)
            .into(binding.cwLiveVideoImage)
    }

    /**
     * Returns null without a service. The remote-video flag is pushed to every row first; then the
     * cases are tried in order: isReady with remote video muted shows the message, isReady alone
     * shows video, remote video muted shows the avatar of lastEventTime, the own id shows the
     * avatar or video by the own mute flag, and otherwise the joinMembers entry decides.
     */
    fun toggleVideoMuted(): Unit? = liveService?.let { cwLiveService ->
        adapter.apply {
            videoDisabled = cwLiveService.isRemoteVideoMuted
            notifyDataSetChanged()
        }

        if (cwLiveService.isReady && cwLiveService.isRemoteVideoMuted) {
            binding.cwLiveVideoShareScreenMessage.visibility = View.VISIBLE
            binding.cwLiveVideoViewContainer.visibility = View.GONE
        } else if (cwLiveService.isReady &&
            !cwLiveService.isRemoteVideoMuted
        ) {
            showVideoScreen()
        } else if (cwLiveService.isRemoteVideoMuted) {
            // A coroutine is needed because the own avatar comes from a suspending user lookup; a
            // lastEventTime missing from joinMembers leaves the view unchanged.
            lifecycleScope.launch {
                if (cwLiveService.lastEventTime == viewModel.accountId) {
                    showAvatar(getCurrentUserUseCase.getCurrentUser().avatarUrl)
                } else {
                    cwLiveService.joinMembers[cwLiveService.lastEventTime]?.let {
                        showAvatar(it.imageUrl)
                    }
                }
            }
        } else if (cwLiveService.lastEventTime == viewModel.accountId) {
            if (cwLiveService.isVideoMuted) {
                lifecycleScope.launch {
                    showAvatar(getCurrentUserUseCase.getCurrentUser().avatarUrl)
                }
            } else {
                showVideoScreen()
            }
        } else {
            // When no joinMembers entry exists for lastEventTime, nothing in the main area
            // changes.
            cwLiveService.joinMembers[cwLiveService.lastEventTime]?.apply {
                if (isVideoOn) {
                    showAvatar(imageUrl)
                } else {
                    showVideoScreen()
                }
            }
        }
        Unit
    }

    /**
     * Returns null without a service; the shown view is the own local surface, the fixed id's
     * surface while isReady, or the remote view of lastEventTime.
     */
    internal fun showVideoScreen(): Unit? = liveService?.let { cwLiveService ->
        binding.cwLiveVideoViewContainer.visibility = View.VISIBLE
        binding.cwLiveVideoImage.visibility = View.GONE
        binding.cwLiveVideoShareScreenMessage.visibility = View.GONE
        // 803205L は画面共有の映像を表すユーザーID
        val targetUserId = if (cwLiveService.isReady) 803205L else cwLiveService.lastEventTime

        // Clears the container so only one video is shown at a time.
        binding.cwLiveVideoViewContainer.removeAllViews()

        val videoView = when (targetUserId) {
            viewModel.accountId -> cwLiveService.localSurfaceViewLazy.value
            803205L -> cwLiveService.screenShareSurfaceViewLazy.value
            else -> cwLiveService.getRemoteView(targetUserId)
        }

        videoView?.let {
            // Z order off keeps the surface below the window so the buttons draw over it; the view
            // is then detached from any earlier parent, because a view can have only one parent
            // and addView would throw otherwise.
            videoView.setZOrderOnTop(false)

            (videoView.parent as? ViewGroup)?.removeView(videoView)
            binding.cwLiveVideoViewContainer.addView(videoView)

            adapter.notifyDataSetChanged()
        }
        Unit
    }

    /**
     * Rebuilt from the service flags each time invalidateOptionsMenu runs; without a service,
     * speaker is hidden, camera switching keeps the menu's own visibility and the mode switch is
     * shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cw_live, menu)

        menu.findItem(R.id.action_cw_live_speaker)?.apply {
            isVisible = liveService?.isSpeakerEnabled == true
            setTitle(
                if (liveService?.canSwitchSpeaker == true) {
                    R.string.cw_live_speaker_on
                } else {
                    R.string.cw_live_speaker_off
                }
            )
        }

        menu.findItem(R.id.action_cw_live_switch_camera)?.apply {
            liveService?.let {
                isVisible = !it.isVideoMuted && !it.isRemoteVideoMuted
            }
        }

        menu.findItem(R.id.action_cw_live_switch_mode)?.apply {
            isVisible = !(liveService?.isVideoLimited == true)
            title = if (liveService?.isRemoteVideoMuted == true) {
                getString(R.string.cw_live_switch_to_video_mode)
            } else {
                getString(R.string.cw_live_switch_to_audio_mode)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (isLeaving()) {
                    finish()
                } else {
                    showLeaveDialog()
                }
                true
            }
            R.id.action_cw_live_speaker -> {
                liveService?.apply {
                    // The flag is flipped, sent to the engine and logged, and the menu is rebuilt
                    // so its title follows.
                    canSwitchSpeaker = !canSwitchSpeaker
                    rtcEngine?.setEnableSpeakerphone(canSwitchSpeaker)
                    if (canSwitchSpeaker) {
                        viewModel.tracker.sendLog(viewModel.roomId, "live_tap_action_speaker_on")
                    } else {
                        viewModel.tracker.sendLog(viewModel.roomId, "live_tap_action_speaker_off")
                    }
                    invalidateOptionsMenu()
                }
                true
            }
            R.id.action_cw_live_switch_camera -> {
                liveService?.apply {
                    // switchCamera returns a negative value on failure and -1 stands in when there
                    // is no engine, so isActive flips only on success, while the log is sent
                    // either way.
                    val ret = rtcEngine?.switchCamera() ?: -1
                    if (ret >= 0) {
                        isActive = !isActive
                    }
                    if (isActive) {
                        viewModel.tracker.sendLog(viewModel.roomId, "live_tap_action_switch_inside_camera")
                    } else {
                        viewModel.tracker.sendLog(viewModel.roomId, "live_tap_action_switch_outside_camera")
                    }
                }
                true
            }
            R.id.action_cw_live_switch_mode -> {
                liveService?.apply {
                    // After the mode flips, the own video button is set for the new mode: disabled
                    // in voice mode, enabled otherwise.
                    toggleRemoteVideoMute()
                    if (isRemoteVideoMuted) {
                        binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_off_vector)
                        binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
                        binding.cwLiveEnableMyVideo.isEnabled = false

                        viewModel.tracker.sendLog(viewModel.roomId, "live_changed_video_off")
                    } else if (isVideoMuted) {
                        binding.cwLiveEnableMyVideo.isEnabled = true

                        viewModel.tracker.sendLog(viewModel.roomId, "live_changed_video_on")
                    } else {
                        binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_on_vector)
                        binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_dark)
                        binding.cwLiveEnableMyVideo.isEnabled = true

                        viewModel.tracker.sendLog(viewModel.roomId, "live_changed_video_on")
                    }
                    toggleVideoMuted()
                    // The menu refresh is posted 200 ms later rather than run at once.
                    mainHandler.postDelayed(refreshRunnable, 200)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroy() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // getRunningServices with Int.MAX_VALUE puts no cap on the list; a running service at this
        // point means the call goes on in the background.
        val isRunning = am?.getRunningServices(Int.MAX_VALUE)?.any {
            it.service.className == CwLiveService::class.java.name
        } == true

        if (isRunning) {
            viewModel.tracker.sendLog(viewModel.roomId, "live_transition_app_background")
        }
        // Unregisters whichever of the callback or listener was stored for this API level; a null
        // field means nothing was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The callback or listener stored in onCreate for this API level is unregistered
            // here.
            telephonyCallback?.let {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                telephonyManager?.unregisterTelephonyCallback(it)
            }
        } else {
            phoneStateListener?.let {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE)
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        liveService?.apply {
            rtcEngine?.apply {
                // Video is muted and disabled while the screen is not in front, and onResume asks
                // the service to restore it.
                muteLocalVideoStream(true)
                muteAllRemoteVideoStreams(true)
                disableVideo()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.tracker.sendLog(viewModel.roomId, "live_open")
        liveService?.restoreVideo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both overloads store the orientation under the same key that onCreate reads back.
        outState.putInt("previous_orientation", currentOrientation)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // 復元時に画面の向きが変わったかを判定するため保持する
        outState.putInt("previous_orientation", currentOrientation)
    }

    override fun onStart() {
        super.onStart()
        isMicAvailable = CwLiveService.isRunning

        // Permissions are checked again on each start, so losing one while away ends the call.
        if (!checkPermissions()) return

        val intent = Intent(this, CwLiveService::class.java)
        // A failed bind closes the screen.
        if (!this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            finish()
        }
        viewModel.tracker.sendLog(viewModel.roomId, "live_transition_app_foreground")
    }

    override fun onRestart() {
        super.onRestart()
        isRestarted = true
    }

    override fun onStop() {
        // The service's remote, local and screen share views are detached before unbinding so the
        // next screen can add them to its own layout; a lazy view that was never created is
        // skipped rather than created here.
        if (isBound) {
            liveService?.apply {
                remoteViews.forEach { viewById ->
                    CwLiveService.removeViewFromParent(viewById.value, this@CwLiveActivity)
                }

                if (localSurfaceViewLazy.isInitialized()) {
                    CwLiveService.removeViewFromParent(localSurfaceViewLazy.value, this@CwLiveActivity)
                }

                if (screenShareSurfaceViewLazy.isInitialized()) {
                    CwLiveService.removeViewFromParent(screenShareSurfaceViewLazy.value, this@CwLiveActivity)
                }
            }

            unbindService(serviceConnection)
            isBound = false
        }
        super.onStop()
    }

    /**
     * Nothing changes until the live has started; the mute flag is also written to the own row so
     * the list matches the button.
     */
    internal fun updateMicState() {
        liveService?.apply {
            if (isLiveStarted.get()) {
                if (isMuted) {
                    binding.cwLiveMyMuteChange.setImageResource(R.drawable.ic_mic_off_vector)
                    binding.cwLiveMyMuteChange.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
                } else {
                    binding.cwLiveMyMuteChange.setImageResource(R.drawable.ic_mic_on_vector)
                    binding.cwLiveMyMuteChange.setBackgroundResource(R.drawable.bg_icon_button_dark)
                }
                adapter.findMemberById(viewModel.accountId)?.let { member ->
                    member.isMuted = isMuted
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The call is over the video limit: the own video is shown off and its button disabled.
     * showDialog also tells the user why.
     */
    internal fun onVideoLimited(showDialog: Boolean) {
        // メニューを更新する
        invalidateOptionsMenu()

        binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_off_vector)
        binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
        // ビデオ状態を変更しないようボタンを Disable する
        binding.cwLiveEnableMyVideo.isEnabled = false

        // Video Muted にする
        toggleVideoMuted()

        // The dialog is skipped once the activity is finishing.
        if (showDialog) {
            if (!isFinishing()) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.cw_live_video_limited)
                builder.setPositiveButton(R.string.ok, null).show()
            }
        }
    }

    /**
     * The video limit is lifted: the own video button works again unless the call is in voice
     * mode.
     */
    internal fun setMicAvailable() {
        // The button is enabled unless the call is in voice mode; without a service it is enabled.
        binding.cwLiveEnableMyVideo.isEnabled = liveService?.isRemoteVideoMuted != true
        invalidateOptionsMenu()
    }

    internal fun hideWaitMessage() {
        // INVISIBLE keeps the message's space in the layout while the list is shown.
        binding.cwLiveWaitMessage.visibility = View.INVISIBLE
        binding.cwLiveRecyclerView.visibility = View.VISIBLE
    }
}
