/*
 * Reports a failed RTM call to the service's tracker, tagging it with the given description so
 * reports from different calls can be told apart; success is ignored.
 */
package com.pelnorel.android.shard.service

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class CreateResultCallback(
    private val service: CwLiveService,
    private val description: String
) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) = Unit

    override fun onFailure(errorInfo: ErrorInfo?) {
        // A null errorInfo is still reported, with code 0 and a null reason.
        service.tracker.reportError(
            roomId = service.roomId,
            className = "CwLiveService",
            methodName = "$description#onFailure: ${errorInfo?.errorReason}",
            errorCode = errorInfo?.errorCode?.ordinal ?: 0
        )
    }
}
