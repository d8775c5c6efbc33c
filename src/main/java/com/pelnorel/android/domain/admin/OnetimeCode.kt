/*
 * Wraps a one-time code string, and printing it yields only the bare value.
 */
package com.pelnorel.android.domain.admin

/**
 * ワンタイムコードのValue Object
 */
data class OnetimeCode(
    val value: String
) {
    override fun toString(): String = value
}
