/*
 * Plain holder for one device's id, name and last date of use, all strings.
 */
package com.pelnorel.android.shard.model

data class StartPushNotificationDevice(
    val deviceId: String,
    val deviceName: String,
    val lastDateOfUse: String
)
