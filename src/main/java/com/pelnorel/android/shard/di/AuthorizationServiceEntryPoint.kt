package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Requests the concrete AuthorizationServiceImpl, so that exact class needs a binding;
 * singleton-level, fetched with EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthorizationServiceEntryPoint {
    fun getAuthorizationService(): AuthorizationServiceImpl
}
