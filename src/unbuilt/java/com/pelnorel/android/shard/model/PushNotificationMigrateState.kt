package com.pelnorel.android.shard.model

import com.pelnorel.android.shard.error.StartPushNotificationException

/**
 * Only one state holds at a time; Loaded keeps its devices untyped.
 */
sealed class PushNotificationMigrateState {
    data object Initialize : PushNotificationMigrateState()
    data class Loaded(val devices: List<*>) : PushNotificationMigrateState()
    data class Error(val exception: StartPushNotificationException) : PushNotificationMigrateState()
}
