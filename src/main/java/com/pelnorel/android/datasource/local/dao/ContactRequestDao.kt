/*
 * Declares one read that returns the default contact request list.
 */
package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.repository.datasource.contact.ContactRequestData

interface ContactRequestDao {
    fun getDefaultContactRequests(): List<ContactRequestData>
}
