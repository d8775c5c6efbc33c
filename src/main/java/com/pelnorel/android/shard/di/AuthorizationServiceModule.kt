/*
 * Hilt module without bindings that is added to both the activity and the service components.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ServiceComponent

@Module
@InstallIn(ActivityComponent::class, ServiceComponent::class)
class AuthorizationServiceModule
