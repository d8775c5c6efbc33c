/*
 * Pairs a User with the optional request or search record it came from; both are null by default.
 */
package com.pelnorel.android.domain.contact

import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.domain.model.User

class ContactListUser(
    val user: User,
    val request: ContactRequest? = null,
    val search: ContactSearch? = null,
)
