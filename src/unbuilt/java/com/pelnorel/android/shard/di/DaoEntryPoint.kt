package com.pelnorel.android.shard.di

import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Returns the concrete AccountDaoImpl, and lookup requires an activity instance.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface DaoEntryPoint {
    fun getAccountDao(): AccountDaoImpl
}
