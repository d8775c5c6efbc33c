/*
 * Holds the state of a suspended setPushNotificationTriggerSettingByGroupChat call. Whenever it is
 * resumed, it enters that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnorel.android.shard.domainservice

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ApiServiceImpl.setPushNotificationTriggerSettingByGroupChat after it suspended.
internal class SetPushNotificationTriggerSettingByGroupChatContinuation(
    val apiService: ApiServiceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saved before the method is entered again, so the method can read the awaited outcome
        // from this object.
        this.result = result
        // The sign bit tells the suspending function that it is being resumed.
        this.label = label or Integer.MIN_VALUE
        val outcome: Any? = apiService.setPushNotificationTriggerSettingByGroupChat(null, 0L, null, this)
        // A finished call comes back wrapped in Result.success. COROUTINE_SUSPENDED is not
        // wrapped, so the coroutine keeps waiting.
        return if (outcome === COROUTINE_SUSPENDED) outcome else Result.success(outcome)
    }
}
