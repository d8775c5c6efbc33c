/*
 * Passes a throwable from the range edit flow to the activity's logger under the activity's tag;
 * the collector is unused and gets no emission.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Profile
import kotlinx.coroutines.flow.FlowCollector

class RangeEditErrorHandler(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        collector: FlowCollector<Pair<Int, Profile.Scope>>,
        throwable: Throwable,
    ) = with(activity) {
        logger.logWithError(ProfileEditActivity.TAG, throwable)
    }
}
