/*
 * Fetches suggestions from the repository and turns the non-target failure into a successful
 * NonTarget. Successes and all other failures pass through unchanged.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestRepositoryImpl

class GetContactSuggestUseCaseImpl(
    private val contactSuggestRepository: ContactSuggestRepository,
) : GetContactSuggestUseCase {
    override suspend fun execute(): Result<ContactSuggestTarget> {
        // Requires ContactSuggestRepositoryImpl to be injected, since the cast throws
        // ClassCastException for any other implementation.
        return (contactSuggestRepository as ContactSuggestRepositoryImpl).getContactSuggest()
            .fold(
                onSuccess = { found -> Result.success(found) },
                onFailure = { error ->
                    // The server signals "no suggestions for this user" through a failure message
                    if (error.message == "NON_TARGET_FOR_CONTACT_SUGGEST") {
                        // Only an exact match on the message becomes NonTarget; any other message,
                        // including null, stays a failure.
                        Result.success(ContactSuggestTarget.NonTarget)
                    } else {
                        Result.failure(error)
                    }
                },
            )
    }
}
