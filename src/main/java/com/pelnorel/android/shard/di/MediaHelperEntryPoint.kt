/*
 * Entry point on the activity component, so it is resolved with EntryPointAccessors.fromActivity
 * and yields MediaHelper from that activity's graph.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.helper.MediaHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface MediaHelperEntryPoint {
    fun getMediaHelper(): MediaHelper
}
