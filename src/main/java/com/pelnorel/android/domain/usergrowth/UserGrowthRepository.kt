/*
 * Declares suspending operations to complete a named one-time event and to fetch.
 */
package com.pelnorel.android.domain.usergrowth

interface UserGrowthRepository {
    suspend fun completeOneTimeEvent(eventName: String): Result<Unit>
    suspend fun fetch()
}
