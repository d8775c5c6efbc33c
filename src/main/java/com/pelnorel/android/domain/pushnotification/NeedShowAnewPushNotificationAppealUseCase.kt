package com.pelnorel.android.domain.pushnotification

/**
 * Declares no members; the check is execute on the implementation.
 */
interface NeedShowAnewPushNotificationAppealUseCase {
}
