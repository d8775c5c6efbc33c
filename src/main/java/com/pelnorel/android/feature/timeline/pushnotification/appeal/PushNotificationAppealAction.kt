/*
 * Closed set of user inputs for the push notification appeal dialog: confirm, cancel or dismiss.
 */
package com.pelnorel.android.feature.timeline.pushnotification.appeal

sealed class PushNotificationAppealAction {
    data object OnClickOk: PushNotificationAppealAction()
    data object OnClickCancel: PushNotificationAppealAction()
    data object OnDismiss: PushNotificationAppealAction()
}
