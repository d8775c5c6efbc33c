package com.pelnorel.android.domain.contact

/**
 * Equality compares both the internal and the external counts.
 */
data class ContactCount(
    val internal: Int,
    val external: Int
)
