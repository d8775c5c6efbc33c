package com.pelnorel.android.datasource.local.device

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.device.DeviceIdDataSource

/**
 * Takes the preferences instance named securePreferences; its companion object declares no members
 * of its own.
 */
class DeviceIdDataSourceImpl(private val securePreferences: SharedPreferences) :
    DeviceIdDataSource {

    companion object
}
