/*
 * Implements InternalTestDataSource by holding a module-visible SharedPreferences instance, with a
 * companion object that declares nothing.
 */
package com.pelnorel.android.datasource.local.internaltest

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.internaltest.InternalTestDataSource

class InternalTestDataSourceImpl(
    internal val sharedPreferences: SharedPreferences
): InternalTestDataSource{

    companion object
}
