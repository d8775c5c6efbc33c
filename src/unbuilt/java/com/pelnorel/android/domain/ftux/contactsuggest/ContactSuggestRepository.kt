package com.pelnorel.android.domain.ftux.contactsuggest

/**
 * Declares no members, so use cases call the concrete implementation directly.
 */
interface ContactSuggestRepository
