/*
 * Outcome of push-notification migration: success, or an error carrying its throwable.
 */
package com.pelnorel.android.shard.model

sealed class PushNotificationMigrateEffect {
    data object Success : PushNotificationMigrateEffect()
    data class Error(val throwable: Throwable) : PushNotificationMigrateEffect()
}
