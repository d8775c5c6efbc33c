package com.pelnorel.android.repository.datasource.ftux.contactsuggest

/**
 * Also memberless, and a separate type from ContactSuggestApiDataSource.
 */
interface ContactSuggestMockDataSource
