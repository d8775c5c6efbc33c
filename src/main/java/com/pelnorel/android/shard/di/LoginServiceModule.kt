/*
 * Hilt module without bindings, installed in three components at once: ActivityComponent,
 * ServiceComponent and BroadcastReceiverComponent, so each of those graphs includes it.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ServiceComponent

@Module
@InstallIn(
    ActivityComponent::class,
    ServiceComponent::class,
    BroadcastReceiverComponent::class
)
class LoginServiceModule
