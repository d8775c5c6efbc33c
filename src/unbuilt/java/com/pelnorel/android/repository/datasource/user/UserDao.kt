package com.pelnorel.android.repository.datasource.user

/**
 * Declares no members; UserDaoImpl's lookups are functions of the class, not overrides.
 */
interface UserDao
