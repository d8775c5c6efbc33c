/*
 * Wraps a string value in its own type, with equality by value from the data class.
 */
package com.pelnorel.android.shard.model

data class PelnorelId(val value: String)
