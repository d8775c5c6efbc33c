/*
 * Serializable Token whose value defaults to empty when it is absent from the input.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
data class CSRFToken(override val value: String = "") : Token()
