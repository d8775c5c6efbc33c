/*
 * Calls viewModel.receive(liveId) and logs failures instead of rethrowing them.
 */
package com.pelnorel.android.shard.activity

internal suspend fun CwLiveActivity.receiveRequest() {
    runCatching {
        viewModel.receive(liveId)
    }.onFailure {
        logger.logWithError(CwLiveActivity.TAG, it)
    }
}
