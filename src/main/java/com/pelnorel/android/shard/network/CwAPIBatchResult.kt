/*
 * Holds one command's name, its success flag and its raw JSON result.
 */
package com.pelnorel.android.shard.network

import kotlinx.serialization.json.JsonElement

class CwAPIBatchResult(
    val command: String,
    val success: Boolean,
    val result: JsonElement
) {
    companion object
}
