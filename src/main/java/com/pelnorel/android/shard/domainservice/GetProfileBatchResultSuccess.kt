/*
 * Exposes a CwAPIBatchResult's success flag as a predicate for picking out successful results.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.CwAPIBatchResult

internal object GetProfileBatchResultSuccess : (CwAPIBatchResult) -> Boolean {
    override fun invoke(it: CwAPIBatchResult): Boolean = it.success
}
