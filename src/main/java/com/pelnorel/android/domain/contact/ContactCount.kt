/*
 * Holds an internal and an external contact count as one value.
 */
package com.pelnorel.android.domain.contact

data class ContactCount(
    val internalCount: Int,
    val externalCount: Int
)
