/*
 * Runs the settings screen for one chat room. onCreate reads the room and its capability flags
 * from RoomSettingsViewModel, shows or hides sections and sets the switches from them, then wires
 * each view's click flow to a handler collected in lifecycleScope. Permission and push taps redraw
 * the switches before calling the view model, while the pin tap redraws after its call; pin and
 * permission taps restore the earlier switches if the call throws. Confirm dialogs report back
 * through fragment result listeners, and finish always returns RESULT_OK with whether the
 * invitation link switch is off.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.RoomSettingsListener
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
        /**
         * Tag passed to the logger when a pin toggle fails.
         */
        const val logTag = "RoomSettingsActivity"
    }

    /**
     * Field-injected by Hilt, so it stays uninitialized until super.onCreate has run.
     */
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * Scoped to this activity by viewModels(), so the same view model instance survives
     * configuration changes.
     */
    internal val viewModel by viewModels<RoomSettingsViewModel>()

    /**
     * Usable only after setContentView in onCreate, which is why that call comes before the first
     * binding access.
     */
    internal val binding by dataBinding<ActivityRoomSettingsBinding>()

    /**
     * Dialog factories kept as fields: each call creates a new dialog and shows it on the given
     * FragmentManager under the given tag.
     */
    internal val roomCopyDialogLambda: (FragmentManager, String) -> Unit =
        { manager, tag -> RoomCopyConfirmDialog().show(manager, tag) }
    internal val leaveRoomDialogLambda: (FragmentManager, String) -> Unit =
        { manager, tag -> LeaveRoomConfirmDialog().show(manager, tag) }
    internal val deleteRoomDialogLambda: (FragmentManager, String) -> Unit =
        { manager, tag -> DeleteRoomConfirmDialog().show(manager, tag) }

    /**
     * Every exit passes through here, including the early exit in onCreate and the home button, so
     * the caller always gets a result.
     */
    override fun finish() {
        // The extra is the inverse of the switch: a checked invitation link switch sends false,
        // and an unchecked one sends true.
        val intent =
            Intent().putExtra(
                "IS_INVITATION_LINK_SETTING_OFF",
                !binding.invitationLinkSwitch.isChecked
            )
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_settings)
        binding.viewModel = viewModel
        // A room equal to Room.EMPTY could not be loaded, so the screen shows a notice and closes
        // before any views are bound or listeners registered.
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

        // Rooms that allow deletion hide the "something to me" push option completely, both its
        // frame and its check.
        if (viewModel.canDeleteRoom) {
            binding.pushToMeCheckFrame.visibility = View.GONE
            binding.pushToMeCheck.visibility = View.GONE
        }

        // The push options start disabled and stay that way until the fetched trigger arrives in
        // initializeRoomNotificationTrigger, which redraws them.
        disablePushOptions()
        initializeRoomNotificationTrigger()

        binding.pinSwitch.isChecked = viewModel.room.isPinned
        // When canDeleteRoom is true, the mute section is hidden and muteSwitch is left at its
        // layout default; otherwise it mirrors isPrivateRoom.
        if (viewModel.canDeleteRoom) {
            binding.muteLayout.visibility = View.GONE
            binding.pushToMeCheck.visibility = View.GONE
            binding.muteSwitchLayout.visibility = View.GONE
            binding.muteMessage.visibility = View.GONE
        } else {
            binding.muteSwitch.isChecked = viewModel.isPrivateRoom
        }

        // The permission switches are set from the room only in the else branch; when
        // notifications are off they keep their layout defaults.
        if (viewModel.canDeleteRoom || !viewModel.canLeaveRoom) {
            viewModel.notificationEnabled.value = false
        } else {
            viewModel.notificationEnabled.value = true
            binding.permissionSeeMemberSwitch.isChecked = viewModel.room.allowSeeMember
            binding.permissionSubOptionSwitch.isChecked = viewModel.room.allowUploadFile
            binding.permissionOptionSwitch.isChecked = viewModel.room.allowAddTask
            binding.permissionSendMessageSwitch.isChecked = viewModel.room.allowSendMessage
        }

        // Rooms that cannot be left get the invitation link turned off with nothing pending; the
        // other rooms are marked pending.
        viewModel.apply {
            if (canLeaveRoom) {
                invitationLinkPending.value = true
            } else {
                invitationLinkEnabled.value = false
                invitationLinkPending.value = false
            }
        }

        // Without canLeaveRoom, the switch keeps its layout default, and finish reports its
        // inverse.
        if (viewModel.canLeaveRoom) {
            binding.invitationLinkSwitch.isChecked = viewModel.hasInvitationLink
        }

        // Leave appears with canEditRoom alone, while copy and delete also need canLeaveRoom.
        if (viewModel.canEditRoom) {
            binding.othersLabel.visibility = View.VISIBLE
            binding.leaveRoomLabel.visibility = View.VISIBLE
            if (viewModel.canLeaveRoom) {
                binding.copyRoomLabel.visibility = View.VISIBLE
                binding.deleteRoomLabel.visibility = View.VISIBLE
            }
        }

        binding.pinSwitchLayout.clicks()
            .onEach {
                // Read before the request, so both the tracking event and the rollback in the
                // catch block use the pre-tap state.
                val isPinned = binding.pinSwitch.isChecked

                if (!isPinned) {
                    viewModel.userActionTrackingService.track(name = "timeline_tap_pin_on")
                } else {
                    viewModel.userActionTrackingService.track(name = "timeline_tap_pin_off")
                }
                try {
                    binding.pinProgress.visibility = View.VISIBLE
                    // After a successful toggle, the switch is set from viewModel.room.isPinned
                    // and not from the tap, so it shows what the view model now holds.
                    viewModel.toggleRoomPinState()
                    binding.pinProgress.visibility = View.GONE
                    binding.pinSwitch.isChecked = viewModel.room.isPinned
                } catch (error: Throwable) {
                    logger.logWithError(logTag, error, true)
                    binding.pinProgress.visibility = View.GONE
                    // restore the state from before the tap
                    binding.pinSwitch.isChecked = isPinned
                    when (error) {
                        is RoomSettingsException -> {
                            // Error code 1 maps to the offline notice; any other code, or any
                            // other throwable, gets the generic error notice.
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

        binding.inviteLinkSwitchLayout.clicks().onEach {
            // The switch state read before the tap is sent inverted, so the link follows the tap.
            toggleInvitationLink()
        }.launchIn(lifecycleScope)

        binding.inviteLinkCopyButton.clicks().onEach {
            copyInvitationLink()
        }.launchIn(lifecycleScope)

        binding.inviteLinkSettingButton.clicks().onEach {
            showInvitationLinkSetting()
        }.launchIn(lifecycleScope)

        binding.pushLayout.clicks().onEach {
            // Turning the switch off maps to INHERIT, which only greys out the options and sends
            // no request, while turning it on applies ALWAYS.
            if (binding.pushSwitch.isChecked) {
                onPushTriggerSelected(PushNotificationTrigger.INHERIT)
            } else {
                onPushTriggerSelected(PushNotificationTrigger.ALWAYS)
            }
        }.launchIn(lifecycleScope)

        binding.pushAllFrame.clicks().onEach {
            onPushTriggerSelected(PushNotificationTrigger.ALWAYS)
        }.launchIn(lifecycleScope)

        binding.pushToMeCheckFrame.clicks().onEach {
            onPushTriggerSelected(PushNotificationTrigger.SOMETHING_TO_ME)
        }.launchIn(lifecycleScope)

        binding.pushOffFrame.clicks().onEach {
            onPushTriggerSelected(PushNotificationTrigger.NEVER)
        }.launchIn(lifecycleScope)

        // The mute switch is only flipped in the view here; this handler makes no view model call.
        binding.muteSwitchLayout.clicks().onEach {
            binding.muteSwitch.isChecked = !binding.muteSwitch.isChecked
        }.launchIn(lifecycleScope)

        // Each permission row inverts only its own flag. For example, with see-member on and all
        // other switches off, this sends (false, false, false, false).
        binding.permissionSeeMemberLayout.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleSeeMember = true))
        }.launchIn(lifecycleScope)

        binding.permissionSubOptionLayout.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleUploadFile = true))
        }.launchIn(lifecycleScope)

        binding.permissionOptionLayout.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleAddTask = true))
        }.launchIn(lifecycleScope)

        binding.permissionSendMessageLayout.clicks().onEach {
            sendRoomPermission(buildRoomPermission(toggleSendMessage = true))
        }.launchIn(lifecycleScope)

        binding.copyRoomLabel.clicks().onEach {
            onCopyRoomClick(it)
        }.launchIn(lifecycleScope)

        binding.leaveRoomLabel.clicks().onEach {
            onLeaveRoomClick(it)
        }.launchIn(lifecycleScope)

        binding.deleteRoomLabel.clicks().onEach {
            onDeleteRoomClick(it)
        }.launchIn(lifecycleScope)

        /**
         * FragmentResult設定
        */
        supportFragmentManager.setFragmentResultListener(
            InvitationLinkEditDialog.requestKey, this, RoomSettingsListener(this, 0)
        )
        // Each confirm dialog's result starts the matching room action when the result is set.
        supportFragmentManager.setFragmentResultListener(
            RoomCopyConfirmDialog.requestKey, this, RoomSettingsListener(this, 1)
        )
        // The same listener type is registered for two request keys, told apart only by its
        // integer argument, as with RoomSettingsListener above.
        supportFragmentManager.setFragmentResultListener(
            LeaveRoomConfirmDialog.requestKey, this, RoomSettingsResultListener(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            DeleteRoomConfirmDialog.KEY_REQUEST, this, RoomSettingsResultListener(this, 1)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation goes through the overridden finish, so the invitation link result is
            // set here too.
            android.R.id.home -> {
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

        // The event is tracked on every resume, including returns from other screens, not only on
        // the first open.
        viewModel.userActionTrackingService.track(name = "room_setting_open")
    }

    private fun initializeRoomNotificationTrigger() {
        launchActivityWhenStarted {
            // The when covers all four triggers and picks the helper that draws each one.
            when (viewModel.getRoomNotificationTrigger()) {
                PushNotificationTrigger.ALWAYS -> selectPushAlways()
                PushNotificationTrigger.SOMETHING_TO_ME -> selectPushSomethingsToMe()
                PushNotificationTrigger.NEVER -> selectPushNever()
                PushNotificationTrigger.INHERIT -> disablePushOptions()
            }
        }
    }

    /**
     * Each trigger that is not INHERIT is tracked, drawn at once, and then sent to the view model
     * in a separate coroutine, so the UI changes before the request completes.
     */
    internal fun onPushTriggerSelected(trigger: PushNotificationTrigger) {
        when (trigger) {
            PushNotificationTrigger.ALWAYS -> {
                viewModel.userActionTrackingService.track(name = "room_setting_tap_notification_always")
                selectPushAlways()
                requestApplyRoomPushState(trigger)
            }
            PushNotificationTrigger.SOMETHING_TO_ME -> {
                viewModel.userActionTrackingService.track(
                    name = "room_setting_tap_notification_somethings_to_me"
                )
                selectPushSomethingsToMe()
                requestApplyRoomPushState(trigger)
            }
            PushNotificationTrigger.NEVER -> {
                viewModel.userActionTrackingService.track(name = "room_setting_tap_notification_never")
                selectPushNever()
                requestApplyRoomPushState(trigger)
            }
            // INHERIT is neither tracked nor sent, and only the UI changes.
            PushNotificationTrigger.INHERIT -> {
                disablePushOptions()
            }
        }
    }

    private fun requestApplyRoomPushState(trigger: PushNotificationTrigger) {
        // The trigger is sent from inside launchActivityWhenStarted, so onPushTriggerSelected
        // returns without waiting for it.
        launchActivityWhenStarted {
            applyRoomPushState(trigger)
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
        // All four values are read from the current switch states, not from viewModel.room, so
        // they include any earlier optimistic updates.
        val seeMember = binding.permissionSeeMemberSwitch.isChecked
        val uploadFile = binding.permissionSubOptionSwitch.isChecked
        val addTask = binding.permissionOptionSwitch.isChecked
        val sendMessage = binding.permissionSendMessageSwitch.isChecked
        return RoomPermission(
            if (toggleSeeMember) !seeMember else seeMember,
            if (toggleUploadFile) !uploadFile else uploadFile,
            if (toggleAddTask) !addTask else addTask,
            if (toggleSendMessage) !sendMessage else sendMessage
        )
    }

    internal fun sendRoomPermission(permission: RoomPermission) {
        // The switch states are saved before the coroutine starts, so a failure can restore the
        // state from before the tap even though the switches are redrawn next.
        val currentPermission = buildRoomPermission()
        launchActivityWhenStarted {
            // Redrawn before the request so the tap shows at once; the catch block reverts it with
            // currentPermission and shows a notice.
            setPermissionChecks(permission)
            try {
                viewModel.updateRoomPrivSetting(permission)
            } catch (error: Throwable) {
                setPermissionChecks(currentPermission)
                showNotice(false, R.string.raise_error)
            }
        }
    }

    internal fun setPermissionChecks(permission: RoomPermission) {
        binding.permissionSeeMemberSwitch.isChecked = permission.allowSeeMember
        binding.permissionSubOptionSwitch.isChecked = permission.allowUploadFile
        binding.permissionOptionSwitch.isChecked = permission.allowAddTask
        binding.permissionSendMessageSwitch.isChecked = permission.allowSendMessage
    }

    internal fun disablePushOptions() {
        // Unchecks the master switch and makes the three option frames unclickable, so their
        // clicks cannot reach onPushTriggerSelected until enablePushOptions runs again.
        binding.pushSwitch.isChecked = false
        binding.pushAllFrame.isClickable = false
        binding.pushToMeCheckFrame.isClickable = false
        binding.pushOffFrame.isClickable = false
        binding.pushAllCheck.isEnabled = false
        binding.pushToMeCheck.isEnabled = false
        binding.pushOffCheck.isEnabled = false
    }

    internal fun enablePushOptions() {
        binding.pushSwitch.isChecked = true
        binding.pushAllFrame.isClickable = true
        binding.pushToMeCheckFrame.isClickable = true
        binding.pushOffFrame.isClickable = true
        binding.pushAllCheck.isEnabled = true
        binding.pushToMeCheck.isEnabled = true
        binding.pushOffCheck.isEnabled = true
    }

    /**
     * Each select helper first enables the options, then checks exactly one of the three boxes and
     * clears the other two.
     */
    internal fun selectPushAlways() {
        enablePushOptions()
        binding.pushAllCheck.isChecked = true
        binding.pushToMeCheck.isChecked = false
        binding.pushOffCheck.isChecked = false
    }

    internal fun selectPushNever() {
        enablePushOptions()
        binding.pushAllCheck.isChecked = false
        binding.pushToMeCheck.isChecked = false
        binding.pushOffCheck.isChecked = true
    }

    internal fun selectPushSomethingsToMe() {
        enablePushOptions()
        binding.pushAllCheck.isChecked = false
        binding.pushToMeCheck.isChecked = true
        binding.pushOffCheck.isChecked = false
    }
}
