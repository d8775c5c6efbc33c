/*
 * One suspend maintenance check whose Result carries an untyped, nullable value.
 */
package com.pelnorel.android.domain.repository

interface AppRepository {
    suspend fun checkMaintenance(): Result<Any?>
}
