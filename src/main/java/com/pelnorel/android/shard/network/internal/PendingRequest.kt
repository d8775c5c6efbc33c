/*
 * Bundles what one API call needs: the command, optional params, a multipart flag with an optional
 * file, an optional profile scope, and a callback taking a Status and a JSON result.
 */
package com.pelnorel.android.shard.network.internal

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.Status
import kotlinx.serialization.json.JsonObject
import java.io.File

data class PendingRequest(
    val command: String,
    val params: CwAPIParams<String, *>?,
    val isMultipart: Boolean,
    val file: File?,
    val scope: Profile.Scope?,
    val callback: (Status, JsonObject) -> Unit
)
