/*
 * Implements the memberless appeal interface, holding only a push notification appeal repository.
 */
package com.pelnorel.android.domain.pushnotification

class CompleteAnewPushNotificationAppealUseCaseImpl(
    internal val pushNotificationAppealRepository: PushNotificationAppealRepository,
) : CompleteAnewPushNotificationAppealUseCase {
}
