package com.pelnorel.android.repository.datasource.admin

/**
 * Declares no members, so generating a code needs the concrete type.
 */
interface AdminOnetimeCodeDataSource
