package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.helper.BrowserLauncherImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Returns BrowserLauncherImpl; lookup needs an activity passed to
 * EntryPointAccessors.fromActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface BrowserLauncherEntryPoint {
    fun getBrowserLauncher(): BrowserLauncherImpl
}
