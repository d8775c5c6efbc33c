/*
 * Wraps an OkHttp call as a handler that ignores the cause it is given, null or not, and only
 * cancels the call.
 */
package com.pelnorel.android.shard.viewmodel

import okhttp3.internal.connection.RealCall

internal class CallCanceller(
    private val call: RealCall,
) : (Throwable?) -> Unit {

    // coroutineが中止されるとOkHttpのCallをキャンセルする
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
