package com.pelnorel.android.domain.model

/**
 * deviceId is non-null, while devices is nullable.
 */
data class CreateMobilePushSubscription(
    val deviceId: String,
    val devices: List<StartPushNotificationDevice>?,
)
