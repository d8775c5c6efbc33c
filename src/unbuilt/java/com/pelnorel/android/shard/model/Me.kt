package com.pelnorel.android.shard.model

/**
 * Any implementer other than MeImpl throws ClassCastException when fetchMe runs.
 */
interface Me {
    // Delegates to the MeImpl implementation
    suspend fun fetchMe(accountId: String? = null, sessionId: String? = null) = (this as MeImpl).clearAccountData(accountId, sessionId, false)
}
