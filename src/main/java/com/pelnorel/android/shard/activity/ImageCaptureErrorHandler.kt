/*
 * Passes a throwable from the image capture flow to the activity's logger under its tag; nothing
 * is emitted to the collector.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

class ImageCaptureErrorHandler(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        collector: FlowCollector<Int>,
        throwable: Throwable,
    ) = with(activity) {
        logger.logWithError(ProfileEditActivity.TAG, throwable)
    }
}
