/*
 * Each invocation builds a new FileUploadTracker on the view model's tracking service.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.tracker.generated.FileUploadTracker

class FileUploadTrackerFactory(private val viewModel: ReceiveShareActionViewModel) :
    () -> FileUploadTracker {
    override fun invoke(): FileUploadTracker {
        return FileUploadTracker(viewModel.trackingService)
    }
}
