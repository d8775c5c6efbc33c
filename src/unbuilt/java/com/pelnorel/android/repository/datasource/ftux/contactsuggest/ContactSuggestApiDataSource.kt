package com.pelnorel.android.repository.datasource.ftux.contactsuggest

/**
 * Declares no members, so a value typed as this exposes no calls.
 */
interface ContactSuggestApiDataSource
