/*
 * Wraps a serializable login token string; equality, hash and text form all come from that single
 * value.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
class LoginToken(var value: String = "") : Token() {
    fun valueOrEmpty(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToken) return false

        if (value != other.value) return false

        return true
    }

    /**
     * Reassigning value changes this hash, so avoid doing it while the token sits in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "LoginToken(value=$value)"
    }
}
