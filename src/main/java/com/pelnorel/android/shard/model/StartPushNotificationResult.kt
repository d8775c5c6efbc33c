/*
 * Pairs a device id with a list of devices that may be null.
 */
package com.pelnorel.android.shard.model

data class StartPushNotificationResult(
    val deviceId: String,
    val devices: List<StartPushNotificationDevice>?
)
