package com.pelnorel.android.datasource.local.device

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.device.DeviceIdDataSource

/**
 * Holds the secure preferences instance as preferences; its companion object declares no members
 * of its own.
 */
class DeviceIdDataSourceImpl(internal val preferences: SharedPreferences) :
    DeviceIdDataSource {

    companion object
}
