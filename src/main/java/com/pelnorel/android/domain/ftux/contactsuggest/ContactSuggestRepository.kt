/*
 * Declares the suspending calls that fetch contact suggestions and send invites to account IDs,
 * each returning a Result.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestInviteResult
import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestTarget

interface ContactSuggestRepository {
    /**
     * Only the found case fits this type, so the use case derives NonTarget from a failure
     * message.
     */
    suspend fun getContactSuggest(): Result<ContactSuggestTarget.ContactSuggestFound>
    suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResult>
}
