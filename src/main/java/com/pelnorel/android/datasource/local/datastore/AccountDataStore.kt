/*
 * Declares no members; AccountDaoImpl casts it to AccountDataStoreImpl to use it.
 */
package com.pelnorel.android.datasource.local.datastore

interface AccountDataStore
