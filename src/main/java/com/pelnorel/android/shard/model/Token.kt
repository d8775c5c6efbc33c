/*
 * Serializable sealed token whose hasValue is true for non-blank values.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
sealed class Token {

    abstract val value: String

    fun hasValue(): Boolean {
        return value.isNotBlank()
    }
}
