package com.pelnorel.android.datasource.remote

/**
 * Declares no members, so it serves purely as a type.
 */
interface AuthorizeErrorHandler
