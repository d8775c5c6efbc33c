package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Requests the concrete AuthorizationServiceImpl, so that exact class needs a binding;
 * activity-level.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AuthorizationServiceEntryPoint {
    fun getAuthorizationService(): AuthorizationServiceImpl
}
