/*
 * Holds the state of a suspended ApiServiceImpl.mobileDownloadFileInfo call; when resumed, it
 * stores the result and calls that method again with itself as the continuation. The suppression
 * lets the class extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnorel.android.shard.domainservice

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MobileDownloadFileInfoContinuation(
        val service: ApiServiceImpl
        , completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // state for the suspend call
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = label or Integer.MIN_VALUE
        val ret = service.mobileDownloadFileInfo(0L, null, this, false)
        if (ret == COROUTINE_SUSPENDED) {
            return ret
        }
        return Result.success(ret)
    }
}
