/*
 * Exposes the suggestion lookup as one suspending call yielding suggestions or NonTarget.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

interface GetContactSuggestUseCase {
    suspend fun execute(): Result<ContactSuggestTarget>
}
