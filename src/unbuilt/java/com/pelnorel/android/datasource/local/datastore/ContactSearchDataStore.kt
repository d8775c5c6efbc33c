package com.pelnorel.android.datasource.local.datastore

/**
 * Declares no members, so implementations have nothing to provide.
 */
interface ContactSearchDataStore {
}
