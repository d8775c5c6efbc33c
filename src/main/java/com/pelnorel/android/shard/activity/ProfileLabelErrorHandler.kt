/*
 * Passes a throwable from the profile label flow to the activity's logger under its tag, emitting
 * nothing to the collector.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

class ProfileLabelErrorHandler(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        collector: FlowCollector<Pair<String, Int>>,
        throwable: Throwable,
    ) = with(activity) {
        logger.logWithError(ProfileEditActivity.TAG, throwable)
    }
}
