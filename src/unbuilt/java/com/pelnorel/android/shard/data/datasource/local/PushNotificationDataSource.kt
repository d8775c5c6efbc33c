package com.pelnorel.android.shard.data.datasource.local

/**
 * Declares no members; the get and save methods exist only on the implementation.
 */
interface PushNotificationDataSource {
}
