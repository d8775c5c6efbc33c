/*
 * Reads the last in-app update version the user was notified about from the data source's shared
 * preferences.
 */
package com.pelnorel.android.repository.datasource.inappupdate

import com.pelnorel.android.datasource.local.inappupdate.InAppUpdateDataSourceImpl
import com.pelnorel.android.domain.inappupdate.InAppUpdateRepository

internal class InAppUpdateRepositoryImpl(private val inAppUpdateDataSource: InAppUpdateDataSource) : InAppUpdateRepository {
    override fun getLastInAppUpdateNotifiedVersion(): Int {
        // Callers must pass an InAppUpdateDataSourceImpl, because any other implementation makes
        // this cast throw ClassCastException.
        val inAppUpdateDataSourceImpl = inAppUpdateDataSource as InAppUpdateDataSourceImpl
        // Gives 0 until this key has been stored.
        return inAppUpdateDataSourceImpl.sharedPreferences.getInt("last_in_app_update_notified_version", 0)
    }
}
