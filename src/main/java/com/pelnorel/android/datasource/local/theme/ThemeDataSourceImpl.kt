/*
 * Implements ThemeDataSource over the given SharedPreferences, held as the internal
 * themePreferences property; its companion object is empty.
 */
package com.pelnorel.android.datasource.local.theme

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.theme.ThemeDataSource

class ThemeDataSourceImpl(sharedPrefs: SharedPreferences) : ThemeDataSource {

    internal val themePreferences = sharedPrefs

    companion object

}
