package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
sealed class Token {

    abstract fun getValue(): String

    /**
     * A value made only of whitespace counts as having no value.
     */
    fun hasValue(): Boolean {
        return getValue().isNotBlank()
    }
}
