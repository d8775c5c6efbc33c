/*
 * Implements DeviceTimezoneDataSource by holding a module-visible SharedPreferences instance, with
 * a companion object that declares nothing.
 */
package com.pelnorel.android.datasource.local.device

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.device.DeviceTimezoneDataSource

class DeviceTimezoneDataSourceImpl(
    internal val sharedPreferences: SharedPreferences
) : DeviceTimezoneDataSource {

    companion object
}
