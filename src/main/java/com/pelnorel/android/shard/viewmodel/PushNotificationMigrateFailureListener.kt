/*
 * Logs a failed task's exception through the view model's logger, with recording on, then retries
 * the push notification request.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.launch

class PushNotificationMigrateFailureListener(
    private val viewModel: PushNotificationMigrateViewModel,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        viewModel.logger.logWithError(
            "PushNotificationMigrateViewModel",
            exception,
            shouldRecord = true,
        )
        // The retry runs in viewModelScope, so it is cancelled once the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.startPushNotificationRequest()
        }
    }
}
