package com.pelnorel.android.datasource.local.db

/**
 * Declares no members, so implementing it requires no methods.
 */
interface DatabaseAccessErrorHandler {
}
