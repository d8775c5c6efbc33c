/*
 * Screen state for the push notification appeal; the nested sealed class allows only two dialog
 * states, hidden or shown.
 */
package com.pelnorel.android.feature.timeline.pushnotification.appeal

data class PushNotificationAppealUiState(
    val pushNotificationAppealDialogState: PushNotificationAppealDialogState
) {

    sealed class PushNotificationAppealDialogState {
        data object Hide: PushNotificationAppealDialogState()
        data object Show: PushNotificationAppealDialogState()
    }

}
