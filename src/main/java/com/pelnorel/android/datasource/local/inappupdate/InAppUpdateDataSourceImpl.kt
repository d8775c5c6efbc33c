/*
 * Implements InAppUpdateDataSource by holding a module-visible SharedPreferences instance, with a
 * companion object that declares nothing.
 */
package com.pelnorel.android.datasource.local.inappupdate

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.inappupdate.InAppUpdateDataSource

class InAppUpdateDataSourceImpl(
    internal val sharedPreferences: SharedPreferences
) : InAppUpdateDataSource {

    companion object
}
