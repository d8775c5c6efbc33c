/*
 * Serializable Token subtype that overrides value and gives it a default.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginToken(
    override val value: String = ""
) : Token()
