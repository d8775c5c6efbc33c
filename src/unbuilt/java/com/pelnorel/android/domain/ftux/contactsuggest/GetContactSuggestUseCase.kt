package com.pelnorel.android.domain.ftux.contactsuggest

/**
 * Declares no members; execute is reachable only through GetContactSuggestUseCaseImpl.
 */
interface GetContactSuggestUseCase
