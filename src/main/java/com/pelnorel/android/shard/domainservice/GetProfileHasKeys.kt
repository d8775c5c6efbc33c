/*
 * Accepts a JSON object only when it has all of the cmd, status and result keys that
 * GetProfileToBatchResult reads.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.core.ext.hasKey
import kotlinx.serialization.json.JsonObject

internal object GetProfileHasKeys : (JsonObject) -> Boolean {
    override fun invoke(it: JsonObject): Boolean = it.hasKey("cmd") && it.hasKey("status") && it.hasKey("result")
}
