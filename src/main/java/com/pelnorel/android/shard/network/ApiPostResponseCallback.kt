package com.pelnorel.android.shard.network

import kotlinx.serialization.json.JsonObject

/**
 * What a gateway command answers: the status and the response's "result" object.
 */
typealias ApiPostResponseCallback = (Status, JsonObject) -> Unit
