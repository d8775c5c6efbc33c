package com.pelnorel.android.datasource.local.ftux.mock.contactsuggest

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestMockDataSource

class ContactSuggestMockDataSourceImpl : ContactSuggestMockDataSource
