/*
 * Handles the user's response to the push-notification appeal dialog. Each handled action first
 * hides the dialog by emitting a fresh UI state, then logs a tracking event with the room ID
 * through the remote-notification tracker's service. OK also emits an effect to show the push
 * notification settings dialog. Cancel and dismiss log the same event name and differ only in the
 * cancel type they attach, and any other action does nothing.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.feature.timeline.TimelineEffect
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealAction
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealUiState
import com.pelnorel.android.shard.domainservice.TDTrackingService

/**
 * プッシュ通知導線ダイアログでの設定推奨ダイアログメッセージに対するアクションハンドラ
 */
internal class PushNotificationAppealDialogActionHandler(
    private val action: PushNotificationAppealAction,
    private val viewModel: TimelineViewModel,
) {
    suspend fun run() {
        when (action) {
            PushNotificationAppealAction.OnClickOk -> {
                // Hiding is emitted before the effect, so the appeal dialog state changes before
                // the settings dialog is requested.
                viewModel.pushNotificationAppealMutableState.emit(
                    PushNotificationAppealUiState(
                        pushNotificationAppealDialogState = PushNotificationAppealUiState.PushNotificationAppealDialogState.Hide,
                    ),
                )
                viewModel.effectFlow.emit(TimelineEffect.ShowPushNotificationSettingsDialog)
                // The OK event carries an empty attribute map, unlike the close events, which
                // record a cancel type.
                val tracker = viewModel.remoteNotificationTrackerLazy.value
                (tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "remote_notification_setting_guide_tap_setting_button",
                    viewModel.roomId,
                    LinkedHashMap(),
                )
            }

            PushNotificationAppealAction.OnClickCancel -> {
                viewModel.pushNotificationAppealMutableState.emit(
                    PushNotificationAppealUiState(
                        pushNotificationAppealDialogState = PushNotificationAppealUiState.PushNotificationAppealDialogState.Hide,
                    ),
                )
                // BUTTON marks a close through the dialog's cancel button; OnDismiss logs the same
                // event with OTHER, so only this type tells the two apart.
                val tracker = viewModel.remoteNotificationTrackerLazy.value
                (tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "remote_notification_setting_guide_tap_close_button",
                    viewModel.roomId,
                    linkedMapOf<String, Any>("type" to DialogCancelType.BUTTON),
                )
            }

            PushNotificationAppealAction.OnDismiss -> {
                viewModel.pushNotificationAppealMutableState.emit(
                    PushNotificationAppealUiState(
                        pushNotificationAppealDialogState = PushNotificationAppealUiState.PushNotificationAppealDialogState.Hide,
                    ),
                )
                val tracker = viewModel.remoteNotificationTrackerLazy.value
                (tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "remote_notification_setting_guide_tap_close_button",
                    viewModel.roomId,
                    linkedMapOf<String, Any>("type" to DialogCancelType.OTHER),
                )
            }

            else -> {}
        }
    }
}
