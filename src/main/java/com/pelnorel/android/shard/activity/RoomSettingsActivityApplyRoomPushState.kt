/*
 * Saves a room's push notification trigger through the view model, with the push progress
 * indicator shown only while the call runs. Failures are logged and reported as a notice instead
 * of being rethrown.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.error.NetworkException
import jp.ecstudio.chatworkandroid.R

internal suspend fun RoomSettingsActivity.applyRoomPushState(
    notificationTriggerRequest: PushNotificationTrigger,
) {
    try {
        binding.pushProgress.visibility = View.VISIBLE
        viewModel.setRoomNotificationTrigger(notificationTriggerRequest)
        binding.pushProgress.visibility = View.GONE
    } catch (error: Throwable) {
        // The indicator is hidden here too, because the hide inside the try block is skipped when
        // the call throws.
        binding.pushProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.logTag, error, true)
        if (error is NetworkException && error.code == 0) {
            showNotice(false, R.string.connection_offline)
        } else {
            showNotice(false, R.string.raise_error)
        }
    }
}
