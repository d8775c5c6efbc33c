/*
 * Singleton-component entry point that hands LiveStartEventNotifier to classes Hilt cannot inject,
 * looked up with EntryPointAccessors.fromApplication.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LiveStartEventNotifierEntryPoint {
    fun getLiveStartEventNotifier(): LiveStartEventNotifier
}
