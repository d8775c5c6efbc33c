package com.pelnorel.android.shard.di

import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Returns the concrete AccountDaoImpl; lookup needs only the application.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DaoEntryPoint {
    fun getAccountDao(): AccountDaoImpl
}
