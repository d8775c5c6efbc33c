/*
 * Forwards each push-notification appeal dialog action to the timeline view model's
 * onPushNotificationAppealDialogAction, so the handler can be passed wherever a function of that
 * action type is expected.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealAction
import com.pelnorel.android.shard.viewmodel.TimelineViewModel

internal class TimelineActivityPushNotificationAppealActionHandler(private val viewModel: TimelineViewModel) : (PushNotificationAppealAction) -> Unit {

    override fun invoke(action: PushNotificationAppealAction) {
        viewModel.onPushNotificationAppealDialogAction(action)
    }
}
