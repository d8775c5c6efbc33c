/*
 * Lets code that Hilt cannot inject fetch the FilePreviewEventNotifier from the singleton
 * component with EntryPointAccessors.fromApplication.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.updater.FilePreviewEventNotifier
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FilePreviewEventNotifierEntryPoint {
    fun getFilePreviewEventNotifier(): FilePreviewEventNotifier
}
