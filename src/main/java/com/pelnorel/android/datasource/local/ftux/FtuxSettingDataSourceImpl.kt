/*
 * Implements FtuxSettingDataSource by holding a module-visible SharedPreferences instance and an
 * empty companion object.
 */
package com.pelnorel.android.datasource.local.ftux

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.ftux.FtuxSettingDataSource

class FtuxSettingDataSourceImpl(
    internal val preferences: SharedPreferences
) : FtuxSettingDataSource {

    companion object
}
