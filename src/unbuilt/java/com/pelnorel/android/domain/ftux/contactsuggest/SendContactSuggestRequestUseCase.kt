package com.pelnorel.android.domain.ftux.contactsuggest

/**
 * Declares no members; execute is reachable only through the implementation.
 */
interface SendContactSuggestRequestUseCase
