/*
 * Serializable Token subtype whose value defaults to an empty string.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
data class IdToken(override val value: String = ""): Token()
