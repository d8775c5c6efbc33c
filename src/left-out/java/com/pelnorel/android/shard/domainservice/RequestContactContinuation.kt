/*
 * Lets ApiServiceImpl.requestContact continue after a suspension by saving the result, setting the
 * label's sign bit and calling requestContact again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnorel.android.shard.domainservice

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestContactContinuation(
        val service: ApiServiceImpl
        , completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // state for the suspend call
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        val ret = service.requestContact(0L, this)
        if (ret == COROUTINE_SUSPENDED) {
            // If the call suspends again, the marker goes back untouched so nothing is wrapped.
            return ret
        }
        return Result.success(ret)
    }
}
