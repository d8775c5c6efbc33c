package com.pelnorel.android.shard.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog
import com.pelnorel.android.shard.fragment.dialog.LeaveRoomConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.RoomCopyConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomSettingsBinding
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import com.pelnorel.android.shard.viewmodel.RoomSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class RoomSettingsActivity : Hilt_RoomSettingsActivity() {
    companion object {
        const val logTag = "RoomSettingsActivity"
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    internal val viewModel by viewModels<RoomSettingsViewModel>()

    internal val binding by dataBinding<ActivityRoomSettingsBinding>()

    /**
     * The result reports the inverse of the invitation link switch, so an unchecked switch,
     * including one never set because the user cannot leave the room, returns true for
     * IS_INVITATION_LINK_SETTING_OFF.
     */
    override fun finish() {
        val intent =
            Intent().putExtra(
                "IS_INVITATION_LINK_SETTING_OFF",
                !binding.roomSettingsInvitationLinkSwitch.isChecked
            )
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the empty-room check because the early finish() below
        // still reads the invitation link switch.
        setContentView(R.layout.activity_room_settings)
        binding.viewModel = viewModel
        // An empty room means the room could not be obtained, so the screen shows a notice and
        // closes, and the return skips all further setup.
        if (viewModel.room == Room.EMPTY) {
            showNotice(false, R.string.chat_information_failed_obtain)
            finish()
            return
        }
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setTitle(R.string.menu_setting)
            setDisplayHomeAsUpEnabled(true)
        }

        if (viewModel.canDeleteRoom) {
            binding.roomSettingsPushToMe.visibility = View.GONE
            binding.roomSettingsPushToMeCheck.visibility = View.GONE
        }

        // The push options start disabled until the stored trigger loads, so they cannot be tapped
        // while showing no real value.
        disablePushOptions()
        initializeRoomNotificationTrigger()

        binding.roomSettingsPinSwitch.isChecked = viewModel.room.isPinned
        if (viewModel.canDeleteRoom) {
            binding.roomSettingsMuteCategory.visibility = View.GONE
            binding.roomSettingsPushToMeCheck.visibility = View.GONE
            binding.roomSettingsMute.visibility = View.GONE
            binding.roomSettingsMuteMessage.visibility = View.GONE
        } else {
            binding.roomSettingsMuteSwitch.isChecked = viewModel.isPrivateRoom
        }

        // Notification settings are enabled only for a room that cannot be deleted but can be
        // left, and only then are the permission switches filled.
        if (viewModel.canDeleteRoom || !viewModel.canLeaveRoom) {
            viewModel.notificationEnabled.value = false
        } else {
            viewModel.notificationEnabled.value = true
            binding.roomSettingsPermissionSeeMemberSwitch.isChecked = viewModel.permissionSeeMember
            binding.roomSettingsPermissionUploadFileSwitch.isChecked = viewModel.permissionUploadFile
            binding.roomSettingsPermissionAddTaskSwitch.isChecked = viewModel.permissionAddTask
            binding.roomSettingsPermissionSendMessageSwitch.isChecked = viewModel.permissionSendMessage
        }

        viewModel.apply {
            // Invitation link state stays pending for rooms the user can leave, while other rooms
            // have the link turned off and nothing pending.
            if (canLeaveRoom) {
                invitationLinkPending.value = true
            } else {
                invitationLinkEnabled.value = false
                invitationLinkPending.value = false
            }
        }

        // The link switch is only set when the room can be left, and otherwise it stays unchecked.
        if (viewModel.canLeaveRoom) {
            binding.roomSettingsInvitationLinkSwitch.isChecked = viewModel.hasInvitationLink
        }

        if (viewModel.canEditRoom) {
            binding.roomSettingsOthers.visibility = View.VISIBLE
            binding.roomSettingsLeaveRoom.visibility = View.VISIBLE
            // Copy and delete appear only when the room can be both edited and left, while leave
            // appears whenever it can be edited.
            if (viewModel.canLeaveRoom) {
                binding.roomSettingsCopyRoom.visibility = View.VISIBLE
                binding.roomSettingsDeleteRoom.visibility = View.VISIBLE
            }
        }

        binding.roomSettingsPinSwitchLayout.clicks()
            .onEach {
                val isPinned = binding.roomSettingsPinSwitch.isChecked

                // isPinned is the switch state from before the tap, so unchecked means this tap
                // pins the room.
                if (!isPinned) {
                    viewModel.userActionTrackingService.track(eventName = "timeline_tap_pin_on")
                } else {
                    viewModel.userActionTrackingService.track(eventName = "timeline_tap_pin_off")
                }
                try {
                    binding.roomSettingsPinProgress.visibility = View.VISIBLE
                    viewModel.toggleRoomPinState()
                    binding.roomSettingsPinProgress.visibility = View.GONE
                    // On success the switch follows the room's pin state rather than simply
                    // flipping.
                    binding.roomSettingsPinSwitch.isChecked = viewModel.room.isPinned
                } catch (error: Throwable) {
                    logger.logWithError(logTag, error, true)
                    binding.roomSettingsPinProgress.visibility = View.GONE
                    // restore the state from before the tap
                    binding.roomSettingsPinSwitch.isChecked = isPinned
                    when (error) {
                        is RoomSettingsException -> {
                            // Code 1 is shown as being offline, and every other failure gets the
                            // generic error.
                            if (error.code == 1) {
                                showNotice(false, R.string.connection_offline)
                            } else {
                                showNotice(false, R.string.raise_error)
                            }
                        }
                        else -> {
                            showNotice(false, R.string.raise_error)
                        }
                    }
                }
            }.launchIn(lifecycleScope)

        binding.roomSettingsInvitationLinkSwitchLayout.clicks().onEach {
            // This passes the state the switch would take after the tap, not its current state.
            viewModel.updateInvitationLinkSetting(!binding.roomSettingsInvitationLinkSwitch.isChecked)
        }.launchIn(lifecycleScope)

        binding.roomSettingsInvitationLinkCopy.clicks().onEach {
            viewModel.copyInvitationLink()
        }.launchIn(lifecycleScope)

        binding.roomSettingsInvitationLinkSetting.clicks().onEach {
            viewModel.dialogManager.showInvitationLinkEditDialog(supportFragmentManager)
        }.launchIn(lifecycleScope)

        binding.roomSettingsPush.clicks().onEach {
            // Turning the switch off maps to DISABLED, which only greys out the options and sends
            // no request, while turning it on applies ALWAYS.
            if (binding.roomSettingsPushSwitch.isChecked) {
                onPushTriggerSelected(PushNotificationTrigger.DISABLED)
            } else {
                onPushTriggerSelected(PushNotificationTrigger.ALWAYS)
            }
        }.launchIn(lifecycleScope)

        binding.roomSettingsPushAll.clicks().onEach {
            onPushTriggerSelected(PushNotificationTrigger.ALWAYS)
        }.launchIn(lifecycleScope)

        binding.roomSettingsPushToMe.clicks().onEach {
            onPushTriggerSelected(PushNotificationTrigger.SOMETHINGS_TO_ME)
        }.launchIn(lifecycleScope)

        binding.roomSettingsPushOff.clicks().onEach {
            onPushTriggerSelected(PushNotificationTrigger.NEVER)
        }.launchIn(lifecycleScope)

        // Mute only flips the switch locally, and no request is sent here.
        binding.roomSettingsMute.clicks().onEach {
            binding.roomSettingsMuteSwitch.isChecked = !binding.roomSettingsMuteSwitch.isChecked
        }.launchIn(lifecycleScope)

        binding.roomSettingsPermissionSeeMember.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleSeeMember = true))
        }.launchIn(lifecycleScope)

        binding.roomSettingsPermissionUploadFile.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleUploadFile = true))
        }.launchIn(lifecycleScope)

        binding.roomSettingsPermissionAddTask.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleAddTask = true))
        }.launchIn(lifecycleScope)

        binding.roomSettingsPermissionSendMessage.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleSendMessage = true))
        }.launchIn(lifecycleScope)

        binding.roomSettingsCopyRoom.clicks().onEach {
            viewModel.dialogManager.showRoomCopyConfirmDialog(supportFragmentManager)
        }.launchIn(lifecycleScope)

        binding.roomSettingsLeaveRoom.clicks().onEach {
            viewModel.dialogManager.showLeaveRoomConfirmDialog(supportFragmentManager)
        }.launchIn(lifecycleScope)

        binding.roomSettingsDeleteRoom.clicks().onEach {
            viewModel.dialogManager.showDeleteRoomConfirmDialog(supportFragmentManager)
        }.launchIn(lifecycleScope)

        /**
         * FragmentResult設定
        */
        supportFragmentManager.setFragmentResultListener(
            InvitationLinkEditDialog.requestKey, this
        ) { _, result -> viewModel.onInvitationLinkEdited(result) }
        // Each confirm dialog's result starts the matching room action, and the result bundle is
        // ignored.
        supportFragmentManager.setFragmentResultListener(
            RoomCopyConfirmDialog.requestKey, this
        ) { _, _ -> launchActivityWhenStarted { viewModel.copyRoom() } }
        supportFragmentManager.setFragmentResultListener(
            LeaveRoomConfirmDialog.requestKey, this
        ) { _, _ -> launchActivityWhenStarted { viewModel.leaveRoom() } }
        supportFragmentManager.setFragmentResultListener(
            DeleteRoomConfirmDialog.requestKey, this
        ) { _, _ -> launchActivityWhenStarted { viewModel.deleteRoom() } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation goes through finish() so the invitation link result is still set.
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This is tracked on every resume, not only on the first open.
        viewModel.userActionTrackingService.track(eventName = "room_setting_open")
    }

    private fun initializeRoomNotificationTrigger() {
        launchActivityWhenStarted {
            when (viewModel.loadRoomPushNotificationTrigger()) {
                PushNotificationTrigger.ALWAYS -> selectPushAlways()
                PushNotificationTrigger.SOMETHINGS_TO_ME -> selectPushSomethingsToMe()
                PushNotificationTrigger.NEVER -> selectPushNever()
                PushNotificationTrigger.DISABLED -> disablePushOptions()
            }
        }
    }

    private fun onPushTriggerSelected(trigger: PushNotificationTrigger) {
        when (trigger) {
            PushNotificationTrigger.ALWAYS -> {
                viewModel.userActionTrackingService.track(eventName = "room_setting_tap_notification_always")
                selectPushAlways()
                requestApplyRoomPushState(trigger)
            }
            PushNotificationTrigger.SOMETHINGS_TO_ME -> {
                viewModel.userActionTrackingService.track(
                    eventName = "room_setting_tap_notification_somethings_to_me"
                )
                selectPushSomethingsToMe()
                requestApplyRoomPushState(trigger)
            }
            PushNotificationTrigger.NEVER -> {
                viewModel.userActionTrackingService.track(eventName = "room_setting_tap_notification_never")
                selectPushNever()
                requestApplyRoomPushState(trigger)
            }
            // DISABLED is neither tracked nor sent, and only the UI changes.
            PushNotificationTrigger.DISABLED -> {
                disablePushOptions()
            }
        }
    }

    private fun requestApplyRoomPushState(trigger: PushNotificationTrigger) {
        launchActivityWhenStarted {
            viewModel.applyRoomPushState(trigger)
        }
    }

    /**
     * Reads the permission switches, inverting the ones flagged to be toggled.
     */
    internal fun buildRoomPermission(
        toggleSeeMember: Boolean = false,
        toggleUploadFile: Boolean = false,
        toggleAddTask: Boolean = false,
        toggleSendMessage: Boolean = false
    ): RoomPermission {
        val seeMember = binding.roomSettingsPermissionSeeMemberSwitch.isChecked
        val uploadFile = binding.roomSettingsPermissionUploadFileSwitch.isChecked
        val addTask = binding.roomSettingsPermissionAddTaskSwitch.isChecked
        val sendMessage = binding.roomSettingsPermissionSendMessageSwitch.isChecked
        // Only the flagged fields are flipped, so switches of (true, false, true, true) with
        // toggleUploadFile give (true, true, true, true).
        return RoomPermission(
            if (toggleSeeMember) !seeMember else seeMember,
            if (toggleUploadFile) !uploadFile else uploadFile,
            if (toggleAddTask) !addTask else addTask,
            if (toggleSendMessage) !sendMessage else sendMessage
        )
    }

    internal fun sendRoomPermission(permission: RoomPermission) {
        // The switch values are captured before the optimistic update so they can be restored if
        // the request fails.
        val currentPermission = buildRoomPermission()
        launchActivityWhenStarted {
            // The switches change before the request, so the UI reflects the new permission at
            // once.
            setPermissionChecks(permission)
            try {
                viewModel.updateRoomPermission(permission)
            } catch (error: Throwable) {
                setPermissionChecks(currentPermission)
                showNotice(false, R.string.raise_error)
            }
        }
    }

    internal fun setPermissionChecks(permission: RoomPermission) {
        binding.roomSettingsPermissionSeeMemberSwitch.isChecked = permission.seeMember
        binding.roomSettingsPermissionUploadFileSwitch.isChecked = permission.uploadFile
        binding.roomSettingsPermissionAddTaskSwitch.isChecked = permission.addTask
        binding.roomSettingsPermissionSendMessageSwitch.isChecked = permission.sendMessage
    }

    /**
     * While push is off, the three options cannot be clicked and their checks are disabled.
     */
    internal fun disablePushOptions() {
        binding.roomSettingsPushSwitch.isChecked = false
        binding.roomSettingsPushAll.isClickable = false
        binding.roomSettingsPushToMe.isClickable = false
        binding.roomSettingsPushOff.isClickable = false
        binding.roomSettingsPushAllCheck.isEnabled = false
        binding.roomSettingsPushToMeCheck.isEnabled = false
        binding.roomSettingsPushOffCheck.isEnabled = false
    }

    internal fun enablePushOptions() {
        binding.roomSettingsPushSwitch.isChecked = true
        binding.roomSettingsPushAll.isClickable = true
        binding.roomSettingsPushToMe.isClickable = true
        binding.roomSettingsPushOff.isClickable = true
        binding.roomSettingsPushAllCheck.isEnabled = true
        binding.roomSettingsPushToMeCheck.isEnabled = true
        binding.roomSettingsPushOffCheck.isEnabled = true
    }

    /**
     * Each select method enables the options first and then leaves exactly one check ticked.
     */
    internal fun selectPushAlways() {
        enablePushOptions()
        binding.roomSettingsPushAllCheck.isChecked = true
        binding.roomSettingsPushToMeCheck.isChecked = false
        binding.roomSettingsPushOffCheck.isChecked = false
    }

    internal fun selectPushNever() {
        enablePushOptions()
        binding.roomSettingsPushAllCheck.isChecked = false
        binding.roomSettingsPushToMeCheck.isChecked = false
        binding.roomSettingsPushOffCheck.isChecked = true
    }

    internal fun selectPushSomethingsToMe() {
        enablePushOptions()
        binding.roomSettingsPushAllCheck.isChecked = false
        binding.roomSettingsPushToMeCheck.isChecked = true
        binding.roomSettingsPushOffCheck.isChecked = false
    }
}
