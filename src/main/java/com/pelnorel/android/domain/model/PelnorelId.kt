/*
 * Wraps one string value; data class equality compares that value.
 */
package com.pelnorel.android.domain.model

data class PelnorelId(val value: String)
