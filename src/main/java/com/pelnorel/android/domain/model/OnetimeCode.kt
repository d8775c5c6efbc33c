/*
 * Wraps a one-time code string; toString returns the raw value.
 */
package com.pelnorel.android.domain.model

data class OnetimeCode(val value: String) {
    override fun toString(): String = value
}
