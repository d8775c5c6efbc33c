package com.pelnorel.android.shard.di

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

/**
 * Component under SingletonComponent for broadcast receivers; LoginServiceModule is installed in it.
 */
@DefineComponent(parent = SingletonComponent::class)
interface BroadcastReceiverComponent
