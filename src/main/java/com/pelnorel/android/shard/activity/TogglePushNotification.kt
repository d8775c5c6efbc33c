/*
 * Turns room push notifications on or off from the push switch, tracking the tap and toggling the
 * option checkboxes before the request. Turning off sends INHERIT; turning on sends the first
 * checked option's trigger. A failed request reverses the checkbox step and shows a notice.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import jp.ecstudio.chatworkandroid.R

suspend fun RoomSettingsActivity.togglePushNotification() {

    val isEnable = binding.pushSwitch.isChecked

    if (isEnable) {
        viewModel.userActionTrackingService.track(
            name = "room_setting_tap_notification_switch_off"
        )
        disablePushOptions()
    } else {
        viewModel.userActionTrackingService.track(
            name = "room_setting_tap_notification_switch_on"
        )
        enablePushOptions()
    }

    // Checked in the order ALWAYS, SOMETHING_TO_ME, NEVER, so the first checked box wins; with
    // none checked, INHERIT is used.
    var action = when {
        binding.pushAllCheck.isChecked -> {
            PushNotificationTrigger.ALWAYS
        }
        binding.pushToMeCheck.isChecked -> {
            PushNotificationTrigger.SOMETHING_TO_ME
        }
        binding.pushOffCheck.isChecked -> {
            PushNotificationTrigger.NEVER
        }
        else -> {
            PushNotificationTrigger.INHERIT
        }
    }
    // apply option change
    action = if (isEnable) {
        // A checked switch means this tap turns push off, so the chosen option is dropped and
        // INHERIT is sent.
        PushNotificationTrigger.INHERIT
    } else {
        action
    }

    try {
        binding.pushProgress.visibility = View.VISIBLE
        viewModel.setRoomNotificationTrigger(action)
        binding.pushProgress.visibility = View.GONE
    } catch (e: Throwable) {
        binding.pushProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.logTag, e, true)
        binding.pushProgress.visibility = View.GONE
        // Undoes the options step taken before the request.
        if (isEnable) {
            enablePushOptions()
        } else {
            disablePushOptions()
        }
        if (e is RoomSettingsException && e.code == 1) {
            showNotice(false, R.string.connection_offline)
        } else {
            showNotice(false, R.string.raise_error)
        }
    }
}
