/*
 * Holds three strings: a device id, its name and its last date of use.
 */
package com.pelnorel.android.domain.model

data class StartPushNotificationDevice(val deviceId: String, val deviceName: String, val lastDateOfUse: String)
