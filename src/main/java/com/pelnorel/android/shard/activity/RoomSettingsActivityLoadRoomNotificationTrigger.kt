/*
 * Loads the room's push notification trigger through the view model and sets the push controls
 * from it, with the progress indicator shown during the call. The push layout, switch and label
 * are enabled only after a successful load. On failure they are left as they were, the error is
 * logged and a notice is shown.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

internal suspend fun RoomSettingsActivity.loadRoomNotificationTrigger() {
    try {
        binding.pushProgress.visibility = View.VISIBLE
        val trigger = viewModel.getRoomNotificationTrigger()
        binding.pushProgress.visibility = View.GONE
        binding.pushLayout.isClickable = true
        binding.pushLayout.isEnabled = true
        // The switch is turned on for every trigger, INHERIT included; the trigger only decides
        // which option is selected below.
        binding.pushSwitch.isChecked = true
        binding.pushSwitchLabel.isEnabled = true

        when (trigger) {
            PushNotificationTrigger.ALWAYS -> selectPushAlways()
            PushNotificationTrigger.SOMETHING_TO_ME -> selectPushSomethingsToMe()
            PushNotificationTrigger.NEVER -> selectPushNever()
            // INHERIT disables the push options instead of selecting one.
            PushNotificationTrigger.INHERIT -> disablePushOptions()
        }
    } catch (error: Throwable) {
        binding.pushProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.logTag, error, true)
        // A NetworkException with code 0 gets the offline notice; anything else gets the generic
        // error.
        if (error is NetworkException && error.code == 0) {
            showNotice(false, R.string.connection_offline)
        } else {
            showNotice(false, R.string.raise_error)
        }
    }
}
