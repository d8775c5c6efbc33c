/*
 * Requests the concrete BrowserLauncherImpl rather than an interface, so the singleton graph must
 * be able to build that exact class.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.helper.BrowserLauncherImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Returns BrowserLauncherImpl; callers look it up with EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BrowserLauncherEntryPoint {
    fun getBrowserLauncher(): BrowserLauncherImpl
}
