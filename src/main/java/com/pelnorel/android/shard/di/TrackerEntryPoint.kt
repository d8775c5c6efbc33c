/*
 * Exposes the Tracker binding from the singleton component to classes outside Hilt injection.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.tracker.Tracker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TrackerEntryPoint {
    fun getTracker(): Tracker
}
