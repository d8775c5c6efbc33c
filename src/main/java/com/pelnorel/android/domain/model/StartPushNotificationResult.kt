/*
 * Holds a device id and a list of devices that may be null.
 */
package com.pelnorel.android.domain.model

data class StartPushNotificationResult(val deviceId: String, val devices: List<StartPushNotificationDevice>?)
