/*
 * Exposes the FilePreviewViewModel's application context as a no-argument function returning
 * Context.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context

internal class FilePreviewViewModelApplicationContext(private val viewModel: FilePreviewViewModel) :
    () -> Context {
    override fun invoke(): Context {
        return viewModel.getApplication<Application>().applicationContext
    }
}
