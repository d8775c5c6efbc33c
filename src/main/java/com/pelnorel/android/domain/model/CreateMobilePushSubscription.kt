package com.pelnorel.android.domain.model

/**
 * deviceId is non-null, while devices is nullable and untyped.
 */
data class CreateMobilePushSubscription(
    val deviceId: String,
    val devices: List<Any>?,
)
