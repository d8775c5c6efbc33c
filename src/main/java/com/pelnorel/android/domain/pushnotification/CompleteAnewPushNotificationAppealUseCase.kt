/*
 * Declares a memberless interface for the anew push notification appeal.
 */
package com.pelnorel.android.domain.pushnotification

interface CompleteAnewPushNotificationAppealUseCase {
}
