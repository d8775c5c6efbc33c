/*
 * Describes a state that is either initial, loaded with a list of push-notification devices, or an
 * error carrying a push-notification exception.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.StartPushNotificationDevice
import com.pelnorel.android.shard.error.StartPushNotificationException

/**
 * Only one state holds at a time.
 */
sealed class PushNotificationMigrateState {
    data object Initialize : PushNotificationMigrateState()
    data class Loaded(val devices: List<StartPushNotificationDevice>) : PushNotificationMigrateState()
    data class Error(val exception: StartPushNotificationException) : PushNotificationMigrateState()
}
