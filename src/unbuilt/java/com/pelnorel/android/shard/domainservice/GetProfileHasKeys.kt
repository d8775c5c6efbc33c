package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.core.ext.hasKey
import kotlinx.serialization.json.JsonObject

private object GetProfileHasKeys : (JsonObject) -> Boolean {
    /**
     * Requires cmd, status and result, so one missing key rejects the element.
     */
    override fun invoke(it: JsonObject): Boolean = "cmd".hasKey(it) && "status".hasKey(it) && "result".hasKey(it)
}
