package com.pelnorel.android.datasource.local.dao

/**
 * Declares no members; ContactRequestDaoImpl adds none of its own.
 */
interface ContactRequestDao
