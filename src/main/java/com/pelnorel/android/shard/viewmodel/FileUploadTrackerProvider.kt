/*
 * Builds a new FileUploadTracker around the view model's tracking service, so each invocation
 * yields a fresh instance.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.tracker.generated.FileUploadTracker

/**
 * File upload tracker provider
 */
internal class FileUploadTrackerProvider(
  private val viewModel: TimelineViewModel,
) : () -> FileUploadTracker {
  override fun invoke(): FileUploadTracker =
    FileUploadTracker(viewModel.trackingService)
}
