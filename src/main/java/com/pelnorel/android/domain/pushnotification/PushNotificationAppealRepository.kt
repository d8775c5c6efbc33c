/*
 * Declares the push notification appeal repository as an interface with no members.
 */
package com.pelnorel.android.domain.pushnotification

interface PushNotificationAppealRepository {
}
