package com.pelnorel.android.repository.datasource.contact

import kotlinx.coroutines.flow.Flow

/**
 * The contact counts as they are updated.
 */
interface ContactCountDataSource {
    fun streamContactCount(): Flow<ContactCount>
}
