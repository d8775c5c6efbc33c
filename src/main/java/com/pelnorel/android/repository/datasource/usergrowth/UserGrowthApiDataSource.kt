/*
 * Declares suspend calls for user growth data, each returning its outcome wrapped in a Result.
 */
package com.pelnorel.android.repository.datasource.usergrowth

/**
 * ユーザーグロースチームのAPI通信を行うデータソースのインタフェース
 */
interface UserGrowthApiDataSource {

    suspend fun getUserGrowth(): Result<UserGrowthResponse>

    suspend fun completeOneTimeEvent(eventName: String): Result<Unit>
}
