/*
 * Pairs a device identifier with an optional device list; under equality, null differs from an
 * empty list.
 */
package com.pelnorel.android.shard.model

data class CreateMobilePushSubscription(
    val deviceId: String,
    val devices: List<StartPushNotificationDevice>?
)
