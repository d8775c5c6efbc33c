package com.pelnorel.android.repository.datasource.wildwest

/**
 * Declares no members of its own; it is passed to WildWestRepositoryImpl.
 */
interface WildWestDataSource
