package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import jp.ecstudio.chatworkandroid.R

suspend fun RoomSettingsActivity.togglePushNotification() {

    val isEnable = binding.roomSettingsPushSwitch.isChecked

    // A checked switch tracks the "off" event and disables the options. An unchecked switch tracks
    // "on" and enables them.
    if (isEnable) {
        viewModel.userActionTrackingService.track(
            trackName = "room_setting_tap_notification_switch_off"
        )
        disablePushOptions()
    } else {
        viewModel.userActionTrackingService.track(
            trackName = "room_setting_tap_notification_switch_on"
        )
        enablePushOptions()
    }

    // The first checked radio wins, in the order always, something-to-me, never. If none is
    // checked, the trigger is INHERIT.
    var action = when {
        binding.roomSettingsPushAlways.isChecked -> {
            PushNotificationTrigger.ALWAYS
        }
        binding.roomSettingsPushSomethingToMe.isChecked -> {
            PushNotificationTrigger.SOMETHING_TO_ME
        }
        binding.roomSettingsPushNever.isChecked -> {
            PushNotificationTrigger.NEVER
        }
        else -> {
            PushNotificationTrigger.INHERIT
        }
    }
    // apply option change
    action = if (isEnable) {
        PushNotificationTrigger.INHERIT
    } else {
        action
    }

    try {
        binding.roomSettingsPushProgress.visibility = View.VISIBLE
        viewModel.setRoomNotificationTrigger(action)
        binding.roomSettingsPushProgress.visibility = View.GONE
    } catch (e: Throwable) {
        binding.roomSettingsPushProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.TAG, e, true)
        binding.roomSettingsPushProgress.visibility = View.GONE
        // On failure the options are put back the way they were before the call.
        if (isEnable) {
            enablePushOptions()
        } else {
            disablePushOptions()
        }
        // Code 1 means offline. Any other failure shows the generic error.
        if (e is RoomSettingsException && e.code == 1) {
            showNotice(isError = false, resId = R.string.connection_offline)
        } else {
            showNotice(isError = false, resId = R.string.raise_error)
        }
    }
}
