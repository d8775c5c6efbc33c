/*
 * Pair of counts for contacts and non-contacts, emitted by ContactCountDataSource's flow.
 */
package com.pelnorel.android.repository.datasource.contact

data class ContactCount(
    val contactCount: Int,
    val nonContactCount: Int
)
