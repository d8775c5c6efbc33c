package com.pelnorel.android.repository.datasource.contact

/**
 * Declares no members, so implementations share only this type.
 */
interface ContactCountDataSource {
}
