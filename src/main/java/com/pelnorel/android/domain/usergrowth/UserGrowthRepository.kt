package com.pelnorel.android.domain.usergrowth

interface UserGrowthRepository {
    suspend fun completeOneTimeEvent(eventName: String): Result<Boolean>
    suspend fun fetch()
}
