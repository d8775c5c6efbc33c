/*
 * Implements DeveloperModeLocalDataSource by holding a SharedPreferences instance, visible within
 * the module, and declares an empty companion object.
 */
package com.pelnorel.android.datasource.local.developermode

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.developermode.DeveloperModeLocalDataSource

class DeveloperModeLocalDataSourceImpl(
    internal val sharedPreferences: SharedPreferences
) : DeveloperModeLocalDataSource {

    companion object
}
