package com.pelnorel.android.datasource.local.datastore

/**
 * Declares no members; here it is only ContactRequestDaoImpl's constructor dependency.
 */
interface ContactRequestDataStore
