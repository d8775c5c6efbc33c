package com.pelnorel.android.datasource.local.dao

/**
 * Declares no members; every account accessor lives on AccountDaoImpl.
 */
interface AccountDao
