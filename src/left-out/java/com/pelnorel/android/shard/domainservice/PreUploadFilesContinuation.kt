@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnorel.android.shard.domainservice

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds state for ApiServiceImpl.preUploadFiles: a files list, the last result and the step label.
 * On resume it saves the result, flags the label and calls preUploadFiles again with itself as the
 * continuation.
 */
internal class PreUploadFilesContinuation(
        val service: ApiServiceImpl
        , completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // locals for SCM
    var files: List<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        val ret = service.preUploadFiles(0L, null, this)
        if (ret == COROUTINE_SUSPENDED) {
            return ret
        }
        // Any value other than COROUTINE_SUSPENDED is wrapped in Result.success.
        return Result.success(ret)
    }
}
