/*
 * Composes the push-notification appeal dialog from the activity's view model: its appeal state
 * flow is collected as Compose state, so each new value recomposes the dialog, and actions go back
 * through an action handler.
 */
package com.pelnorel.android.shard.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.pelnorel.android.feature.timeline.pushnotification.appeal.compose.PushNotificationAppealDialogLayout

internal class TimelineActivityPushNotificationAppealContent(private val activity: TimelineActivity) {

    @Composable
    fun Content() {
        with(activity.viewModel) {
            PushNotificationAppealDialogLayout(
                pushNotificationAppealState.collectAsState(),
                TimelineActivityPushNotificationAppealActionHandler(this)
            )
        }
    }
}
