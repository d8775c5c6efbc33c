/*
 * Shows a room's details screen: once started it asks the view model to fetch the room, and closes
 * with a notice if the room still equals Room.EMPTY. View model flows collected in lifecycleScope
 * render the icon and description. Clicks on the room-ID row and on the invitation-link setting,
 * copy and share buttons are collected as flows that log a room event, then show a popup, launch
 * settings, fill the clipboard or send a share intent. Results from the edit screens either
 * recreate the activity or update invite and read-only state and the scroll view's bottom margin.
 * Between onStart and onStop a separate MainScope listens for file-preview and live-start events.
 */
package com.pelnorel.android.shard.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomDescriptionBinding
import com.pelnorel.android.shard.log.MessageCopyDialogTrack
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ui.notifier.LiveStartEventService
import com.pelnorel.android.shard.ui.receiver.LiveStartEventReceiver
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.RoomDescriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import app.dispatch.CommonUtils
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.RoomDescriptionListener
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.view.longClicks

@AndroidEntryPoint
class RoomDescriptionActivity : Hilt_RoomDescriptionActivity() {

    val viewModel by viewModels<RoomDescriptionViewModel>()
    /**
     * Read lazily, so the intent is only touched after the activity exists; a missing "ROOM_ID"
     * extra gives 0L, which onResume uses to skip the open event.
     */
    val roomId by lazy { intent.getLongExtra("ROOM_ID", 0L) }
    internal val binding: ActivityRoomDescriptionBinding by dataBinding()

    /**
     * Created fresh in onStart and cancelled in onStop, so the two event receivers are collected
     * only while the activity is started; it is null before the first onStart.
     */
    private var activityScope: CoroutineScope? = null
    /**
     * Holds the long-click collector for the current description, so each new description cancels
     * the old one and only the latest text reaches the copy dialog.
     */
    private var descriptionLongClickJob: Job? = null
    private lateinit var editRoomInfoLauncher: ActivityResultLauncher<Intent>
    private lateinit var editRoomDescriptionLauncher: ActivityResultLauncher<Intent>
    private lateinit var invitationLinkSettingLauncher: ActivityResultLauncher<Intent>
    private lateinit var roomIdCopyPopup: PopupMenu

    @Inject
    lateinit var filePreviewReceiver: FilePreviewEventReceiver

    @Inject
    lateinit var liveStartEventReceiver: LiveStartEventReceiver

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; the live-start collector in onStart launches it with
     * requiredPermissions().
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultDispatcher(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_description)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        launchActivityWhenStarted {
            // roomFlow is read straight after fetchRoom, so a value still equal to Room.EMPTY at
            // that point counts as a failed load.
            viewModel.fetchRoom()

            // 部屋情報取得失敗
            if (viewModel.roomFlow.value == Room.EMPTY) {
                showNotice(
                    false,
                    R.string.chat_information_failed_obtain
                )
                finish()
            }
            // 表示状態に応じて概要Viewのmarginを調整
            updateDescriptionMargin()
        }

        // The popup must exist before the room-ID click collector below can show it; its menu and
        // listener are attached further down in onCreate.
        roomIdCopyPopup = PopupMenu(this, binding.roomDescriptionRoomNameLayout)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = getString(R.string.chatroom_info)
            setDisplayHomeAsUpEnabled(true)
        }
        // Each emitted URL is loaded into the room icon with a cross-fade, and the group icon
        // drawable is shown if the load fails.
        viewModel.introduction
            .onEach { url ->
                val request = (Glide.with(applicationContext) as GlideRequests)
                    .load(url)
                    .error(R.drawable.ico_group)
                ViewUtils.withCrossFade(request)
                    .into(binding.roomIcon)
            }
            .launchIn(lifecycleScope)

        viewModel.description
            .onEach { description ->
                // 概要部分をSyntaxで表示
                PelnorelSyntax(
                    context = this,
                    message = description,
                    roomId = roomId
                ).render(binding.roomDescriptionDescriptionLayout)

                descriptionLongClickJob?.cancel()
                // The dialog captures the description value from this emission, which is why the
                // collector is rebuilt on every new description.
                descriptionLongClickJob = binding.roomDescriptionDescriptionLayout.longClicks()
                    .onEach {
                        // The dialog is added under the same tag that notExists was given, so the
                        // check and the added fragment share one key.
                        supportFragmentManager.notExists("MessageCopyDialog") { tag ->
                            val dialog = MessageCopyDialog
                                .newInstance(
                                    description,
                                    MessageCopyDialogTrack.Source.ROOM_DESCRIPTION,
                                    0L,
                                    0L
                                )
                            supportFragmentManager.beginTransaction().add(dialog, tag).commit()
                        }
                    }
                    .launchIn(lifecycleScope)
            }
            .launchIn(lifecycleScope)

        // ルームID
        binding.roomDescriptionRoomNameLayout.clicks()
            .onEach {
                with(viewModel) {
                    (tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_tap_room_id_layout")
                    roomIdCopyPopup.show()
                }
            }
            .launchIn(lifecycleScope)

        // 招待リンク設定ボタン
        binding.roomDescriptionInvitationLinkSetting.clicks()
            .onEach {
                with(viewModel) {
                    (tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_tap_invitation_link_setting")
                    // The settings screen's result comes back through
                    // invitationLinkSettingLauncher, which reads IS_INVITATION_LINK_SETTING_OFF
                    // and updates the invite state.
                    invitationLinkSettingLauncher.launch(
                        Intent(this@RoomDescriptionActivity, RoomSettingsActivity::class.java).apply {
                            putExtra("ROOM_ID", this@RoomDescriptionActivity.roomId)
                        }
                    )
                }
            }
            .launchIn(lifecycleScope)

        // 招待リンクコピー
        binding.roomDescriptionInvitationLinkCopy.clicks()
            .onEach {
                with(viewModel) {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.also {
                        val roomInfo = roomFlow.value
                        val invitationLinkUrl = invitationLinkProvider.buildInvitationLink(roomInfo)
                        it.setPrimaryClip(ClipData.newPlainText("invitationLinkUrl", invitationLinkUrl))
                    }
                }

                // ログ出力
                (viewModel.tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_tap_invitation_link_copy")
                showNotice(
                    false,
                    R.string.text_copied
                )
            }
            .launchIn(lifecycleScope)

        // 招待リンク共有ボタン
        binding.roomDescriptionInvitationLinkShare.clicks()
            .onEach {
                with(viewModel) {
                    // ログ出力
                    (tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_tap_invitation_link_share")
                    // startActivity throws when no app handles ACTION_SEND; that, or any throwable
                    // from getInvitationMessage, ends in the same notice.
                    try {
                        val url = getInvitationMessage()
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, url)
                        }.let {
                            startActivity(it)
                        }
                    } catch (t: Throwable) {
                        showNotice(false, R.string.not_found_app_to_open_with)
                    }
                }
            }
            .launchIn(lifecycleScope)

        // ルームID用ポップアップ
        roomIdCopyPopup.apply {
            // Items from menu_copy are handled by RoomDescriptionListener, which is built with
            // this activity.
            menuInflater.inflate(R.menu.menu_copy, menu)
            setOnMenuItemClickListener(RoomDescriptionListener(this@RoomDescriptionActivity))
        }

        // ルーム情報編集ActivityForResult
        editRoomInfoLauncher = registerStartActivityForResult {
            // The latest room is fetched before recreate so the new instance sees the edited data;
            // if the fetch fails the error is logged and the current screen stays as it is.
            lifecycleScope.launch {
                try {
                    viewModel.roomDescriptionUseCase.fetchLatestRoom(viewModel.roomId)
                    recreate()
                } catch (t: Throwable) {
                    logger.logWithError(TAG, t)
                }
            }
        }
        editRoomDescriptionLauncher = registerStartActivityForResult {
            // Any result, including a cancel, recreates the activity so the description is
            // rendered again.
            recreate()
        }
        invitationLinkSettingLauncher = registerStartActivityForResult {
            with(viewModel) {
                // A missing result intent or extra both count as false.
                val isInvitationLinkSettingOff = it.data?.getBooleanExtra("IS_INVITATION_LINK_SETTING_OFF", false) ?: false
                canInviteState.value = isInvitationLinkSettingOff
                val room = roomFlow.value
                // Read-only needs an admin user whose invitation link setting is not off; for
                // example, an admin with the flag true gets canInvite true and read-only false,
                // which gives a 48 bottom margin.
                isReadOnlyState.value = roomService.isCurrentUserAdmin(room = room) && !isInvitationLinkSettingOff
                // Recomputed here because the new invite and read-only values change which margin
                // applies.
                updateDescriptionMargin()
            }
        }

        // Results posted under PrepareCwLiveDialog.requestKey are delivered to
        // RoomDescriptionListener while this activity is at least started.
        supportFragmentManager.setFragmentResultListener(PrepareCwLiveDialog.requestKey, this, RoomDescriptionListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_room_description, menu)
        menu.findItem(R.id.action_open_room_edit)?.let {
            val actualRoom = viewModel.roomFlow.value
            val isCurrentUserAdmin = viewModel.roomService.isCurrentUserAdmin(room = actualRoom)
            // The edit item is visible if any one of three checks passes: admin, editable
            // description, or editable room.
            val isEditable = isCurrentUserAdmin || actualRoom.isDescriptionEditable || actualRoom.isEditable
            it.isVisible = isEditable
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.action_open_room_edit -> {
                // canEditRoom picks the full room editor; otherwise only the description editor
                // opens, and the two screens take the room id under different extra keys.
                if (viewModel.roomService.canEditRoom(viewModel.roomFlow.value)) {
                    // ルーム情報の編集
                    (viewModel.tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_tap_menu_edit_room_info")

                    editRoomInfoLauncher.launch(
                        Intent(this, RoomInfoEditActivity::class.java).apply {
                            putExtra("ROOM_ID", roomId)
                        }
                    )
                } else {
                    // 概要の編集
                    (viewModel.tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_tap_menu_edit_description")

                    editRoomDescriptionLauncher.launch(
                        Intent(this, EditRoomDescriptionActivity::class.java).apply {
                            putExtra("room_id", roomId)
                        }
                    )
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Home and edit both count as handled here; other items go to the superclass.
        return true
    }

    override fun onResume() {
        super.onResume()

        // ログ出力：ルーム概要画面を開く
        if (roomId != 0L) {
            (viewModel.tracker as TrackerImpl).tdUtils.sendRoomEvent(viewModel.roomId, "room_description_open")
        }
    }

    override fun onStart() {
        super.onStart()
        // A new scope is made on each start because onStop cancelled the previous one.
        activityScope = MainScope()
        with(checkNotNull(activityScope)) {
            (filePreviewReceiver as FilePreviewEventService).events
                .onEach { event ->
                    startActivity(FilePreviewActivity.createIntent(this@RoomDescriptionActivity, event.fileId.toLong(10)))
                }
                .launchIn(this)

            (liveStartEventReceiver as LiveStartEventService).eventFlow
                .onEach { event ->
                    viewModel.descriptionText = (event as CwLiveStartEvent).liveId
                    // The live id and the voice flag are stored on the view model before the
                    // permission request, because RoomDescriptionStartCwLiveAction later reads
                    // both to build PrepareCwLiveDialog.
                    viewModel.initialized = event.type == "voice"

                    permissionLauncher.launch(requiredPermissions())
                }
                .launchIn(this)
        }
    }

    override fun onStop() {
        // Cancelled before super.onStop so the collectors stop before the activity leaves the
        // started state.
        activityScope?.cancel()
        super.onStop()
    }

    /**
     * 概要Viewのmargin調整
     */
    private fun updateDescriptionMargin() {
        // scrollView の marginBottomを変更
        binding.scrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            updateMargins(
                bottom = when {
                    // canInvite is checked first, so it wins over read-only: canInvite true gives
                    // 48 converted to pixels, read-only alone gives 76, and 0 applies when both
                    // are false.
                    viewModel.canInvite.value -> CommonUtils.dimensionToPixels(48f, 1)

                    viewModel.isReadOnly.value -> CommonUtils.dimensionToPixels(76f, 1)

                    else -> 0
                }
            )
        }
    }

    companion object {
        private const val TAG = "RoomDescriptionActivity"
    }
}
