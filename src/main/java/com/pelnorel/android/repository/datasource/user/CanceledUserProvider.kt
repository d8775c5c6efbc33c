package com.pelnorel.android.repository.datasource.user

/**
 * Declares no members; UserDaoImpl casts it to CanceledUserProviderImpl, so any other
 * implementation throws ClassCastException on lookup.
 */
interface CanceledUserProvider
