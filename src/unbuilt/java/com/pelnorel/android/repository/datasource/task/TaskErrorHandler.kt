package com.pelnorel.android.repository.datasource.task

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface TaskErrorHandler
