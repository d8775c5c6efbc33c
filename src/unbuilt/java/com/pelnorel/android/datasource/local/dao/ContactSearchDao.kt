package com.pelnorel.android.datasource.local.dao

/**
 * Declares no members; ContactSearchDaoImpl adds none of its own.
 */
interface ContactSearchDao
